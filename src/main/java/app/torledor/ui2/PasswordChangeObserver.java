/*
 * Reacts to a Boolean validation result for text typed into the profile screen. It enables
 * openButton only when the result is true and the text differs from the current value of
 * ibanInput, and it sets or clears the error on emailField to match.
 */
package app.torledor.ui2;

import androidx.lifecycle.Observer;

import it.nornevel.move.R;

import app.binding.TelepedaggiProfileBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Enables the confirm button and shows field errors from the validation result.
 */
public final class PasswordChangeObserver<T> implements Observer {
    public final CharSequence text;
    public final TelepedaggiPvProfileFragment owner;

    public PasswordChangeObserver(CharSequence $text, TelepedaggiPvProfileFragment $owner) {
        text = $text;
        owner = $owner;
    }

    @Override
    public void onChanged(Object o) {
        // The flag is true when the typed text differs from the value in ibanInput, so retyping
        // the stored value keeps the button disabled. A null result throws when unboxed on the
        // next line.
        boolean bool = !Intrinsics.areEqual(String.valueOf(text), ((TelepedaggiProfileBinding) owner.getBinding()).ibanInput.getValue());
        ((TelepedaggiProfileBinding) owner.getBinding()).openButton.setEnabled((Boolean) o && bool);
        // The error is cleared when the text has at least 15 characters, is valid and has changed.
        // Otherwise any non-empty text gets an error: the same-data message when the text is
        // unchanged, or an empty-message error when it is invalid or too short. Empty text is
        // cleared. Example: 10 valid, changed characters fail the first test, have a length above
        // 0 and differ, so they get the empty-message error.
        if ((text == null ? 0 : text.length()) >= 15 && ((Boolean) o).booleanValue() && bool) {
            ((TelepedaggiProfileBinding) owner.getBinding()).emailField.resetError();
        } else if ((text == null ? 0 : text.length()) > 0) {
            if (!bool) {
                ((TelepedaggiProfileBinding) owner.getBinding()).emailField.setError(owner.getString(R.string.telepedaggi_pv_profile_dati_uguali_alert));
            } else {
                ((TelepedaggiProfileBinding) owner.getBinding()).emailField.setError("");
            }
        } else {
            ((TelepedaggiProfileBinding) owner.getBinding()).emailField.resetError();
        }

        ((TelepedaggiProfileBinding) owner.getBinding()).openButton.setEnabled((Boolean) o && bool);
    }
}
