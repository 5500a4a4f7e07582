/*
 * Validates the step-2 mobile number after every edit with PhoneValidator. The raw text is stored
 * when it is valid and null when it is not. The error is shown only for a non-empty invalid value.
 */
package otp;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.RegistrationStep2Binding;
import app.core2.PhoneValidator;
import it.nornevel.move.R;

public final class Step2MobileWatcher implements TextWatcher {
    public final RegistrationBusinessStep2Fragment owner;

    public Step2MobileWatcher(RegistrationBusinessStep2Fragment registrationBusinessStep2Fragment) {
        this.owner = registrationBusinessStep2Fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((RegistrationStep2Binding) this.owner.getBinding()).mobileField.resetError();
        // The text is checked exactly as typed, without trimming.
        if (!PhoneValidator.isValid(String.valueOf(editable))) {
            this.owner.getViewModel().setCellulare(null);
            // Empty text clears the stored number with no error shown.
            if (String.valueOf(editable).length() > 0) {
                ((RegistrationStep2Binding) this.owner.getBinding()).mobileField.setError(this.owner.getString(R.string.registration_business_step2_cellulare_error));
                return;
            }
            return;
        }
        // Stored as typed; unlike the e-mail, no trimming or case change is applied.
        this.owner.getViewModel().setCellulare(String.valueOf(editable));
        ((RegistrationStep2Binding) this.owner.getBinding()).mobileField.resetError();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
