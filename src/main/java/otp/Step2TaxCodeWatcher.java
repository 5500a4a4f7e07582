/*
 * Validates the step-2 codice fiscale after every edit with EmailValidator.isValidFiscalCode. The
 * text is stored as typed when valid and null when not. The error is shown only for a non-empty
 * invalid value.
 */
package otp;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.RegistrationStep2Binding;
import app.validation.EmailValidator;
import it.nornevel.move.R;

public final class Step2TaxCodeWatcher implements TextWatcher {
    public final RegistrationBusinessStep2Fragment owner;

    public Step2TaxCodeWatcher(RegistrationBusinessStep2Fragment registrationBusinessStep2Fragment) {
        this.owner = registrationBusinessStep2Fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((RegistrationStep2Binding) this.owner.getBinding()).codiceFiscaleField.resetError();
        // The check uses the raw text, with no trimming or case change.
        if (!EmailValidator.isValidFiscalCode(String.valueOf(editable))) {
            this.owner.getViewModel().setCodiceFiscale(null);
            // An empty field clears the stored code without showing an error.
            if (String.valueOf(editable).length() > 0) {
                ((RegistrationStep2Binding) this.owner.getBinding()).codiceFiscaleField.setError(this.owner.getString(R.string.registration_cf_not_valid));
                return;
            }
            return;
        }
        // The stored value is exactly what was typed.
        this.owner.getViewModel().setCodiceFiscale(String.valueOf(editable));
        ((RegistrationStep2Binding) this.owner.getBinding()).codiceFiscaleField.resetError();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
