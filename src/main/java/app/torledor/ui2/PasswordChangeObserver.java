package app.torledor.ui2;

import androidx.lifecycle.Observer;

import it.nornevel.move.R;

import databinding.TelepedaggiPvProfileBinding;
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
        // bool is true when the typed text differs from the current stored value; identical input
        // never enables confirm.
        boolean bool = !Intrinsics.areEqual(String.valueOf(text), ((TelepedaggiPvProfileBinding) owner.getBinding()).ibanInput.getValue());
        ((TelepedaggiPvProfileBinding) owner.getBinding()).openButton.setEnabled(((Boolean) o).booleanValue() && bool);
        // Valid input needs at least 15 characters, a true validation result and a changed value
        // before the error clears.
        if ((text == null ? 0 : text.length()) >= 15 && ((Boolean) o).booleanValue() && bool) {
            ((TelepedaggiPvProfileBinding) owner.getBinding()).emailField.resetError();
        } else if ((text == null ? 0 : text.length()) > 0) {
            if (!bool) {
                ((TelepedaggiPvProfileBinding) owner.getBinding()).emailField.setError(owner.getString(R.string.telepedaggi_pv_profile_dati_uguali_alert));
            } else {
                ((TelepedaggiPvProfileBinding) owner.getBinding()).emailField.setError("");
            }
        } else {
            ((TelepedaggiPvProfileBinding) owner.getBinding()).emailField.resetError();
        }

        ((TelepedaggiPvProfileBinding) owner.getBinding()).openButton.setEnabled(((Boolean) o).booleanValue() && bool);
    }
}
