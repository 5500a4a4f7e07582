/*
 * Mirrors step-2 Boolean LiveData onto the screen: kind 0 on the continue button, 1 on the name
 * field error, 2 on the surname field error, and other kinds on the e-mail field error. A true
 * value shows the error and false clears it. Each kind requires a non-null Boolean.
 */
package otp;

import androidx.lifecycle.Observer;

import app.binding.RegistrationStep2Binding;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import kotlin.jvm.internal.Intrinsics;

public final class Step2Observer implements Observer {
    /**
     * 0 = continue button, 1 = name, 2 = surname, anything else = e-mail already taken.
     */
    public final int kind;
    public final RegistrationBusinessStep2Fragment owner;

    public Step2Observer(RegistrationBusinessStep2Fragment registrationBusinessStep2Fragment, int kind) {
        this.kind = kind;
        this.owner = registrationBusinessStep2Fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                RegistrationBusinessStep2Fragment fragment = this.owner;
                Boolean it = (Boolean) obj;
                RegistrationBusinessStep2Fragment.Companion companion = RegistrationBusinessStep2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Button button = ((RegistrationStep2Binding) fragment.getBinding()).continueButton;
                // A null value fails this check and throws instead of being read as false.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                button.setEnabled(it.booleanValue());
                return;
            }
            case 1: {
                RegistrationBusinessStep2Fragment fragment = this.owner;
                Boolean it = (Boolean) obj;
                RegistrationBusinessStep2Fragment.Companion companion = RegistrationBusinessStep2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // True means the name does not match the tax code, so the error stays until a
                // false value arrives.
                if (it.booleanValue()) {
                    ((RegistrationStep2Binding) fragment.getBinding()).nameField.setError(fragment.getString(R.string.registration_name_different_from_fc_label));
                    return;
                } else {
                    ((RegistrationStep2Binding) fragment.getBinding()).nameField.resetError();
                    return;
                }
            }
            case 2: {
                RegistrationBusinessStep2Fragment fragment = this.owner;
                Boolean it = (Boolean) obj;
                RegistrationBusinessStep2Fragment.Companion companion = RegistrationBusinessStep2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Same rule as the name field, applied to the surname.
                if (it.booleanValue()) {
                    ((RegistrationStep2Binding) fragment.getBinding()).surnameField.setError(fragment.getString(R.string.registration_surname_different_from_fc_label));
                    return;
                } else {
                    ((RegistrationStep2Binding) fragment.getBinding()).surnameField.resetError();
                    return;
                }
            }
            default: {
                RegistrationBusinessStep2Fragment fragment = this.owner;
                Boolean it = (Boolean) obj;
                RegistrationBusinessStep2Fragment.Companion companion = RegistrationBusinessStep2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // True shows the fixed already-registered message; false clears it.
                if (it.booleanValue()) {
                    ((RegistrationStep2Binding) fragment.getBinding()).emailField.setError("La tua mail risulta già presente e associata ad un’utenza. Verifica i dati inseriti e/o riprova.");
                    return;
                } else {
                    ((RegistrationStep2Binding) fragment.getBinding()).emailField.resetError();
                    return;
                }
            }
        }
    }
}
