/*
 * Reacts to a validation result for the typed value on the profile screen. It compares the typed
 * text with the saved value field, shows an error on the name field when they are equal and clears
 * it otherwise. The close button is enabled only when validation passed and the text differs from
 * the saved value.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.binding.TelepedaggiProfileBinding;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

public final class SameValueObserver<T> implements Observer {
    /**
     * Text captured when the validation started, not the field's live content.
     */
    public final CharSequence sequence;
    public final TelepedaggiPvProfileFragment fragment;

    public SameValueObserver(CharSequence charSequence, TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.sequence = charSequence;
        this.fragment = telepedaggiPvProfileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object t) {
        Boolean bool = (Boolean) t;
        // String.valueOf turns a null sequence into "null", which is then compared like any other
        // text.
        boolean z = !Intrinsics.areEqual(String.valueOf(this.sequence), ((TelepedaggiProfileBinding) this.fragment.getBinding()).savedValueField.getValue());
        // Equal values, such as typed "ABC" and saved "ABC", show the alert whatever the
        // validation result.
        if (!z) {
            ((TelepedaggiProfileBinding) this.fragment.getBinding()).nameField.setError(this.fragment.getString(R.string.telepedaggi_pv_profile_dati_uguali_alert));
        } else {
            ((TelepedaggiProfileBinding) this.fragment.getBinding()).nameField.resetError();
        }
        Button button = ((TelepedaggiProfileBinding) this.fragment.getBinding()).closeButton;
        // A null validation result throws here, after the error state has already been updated.
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        // For example, a valid result with text equal to the saved value still leaves the button
        // disabled.
        button.setEnabled(bool.booleanValue() && z);
    }
}
