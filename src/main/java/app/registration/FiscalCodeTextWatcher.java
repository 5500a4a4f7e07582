/*
 * Validates the fiscal-code field of registration step 1 once an edit is applied, setting an error
 * on binding field c when it is blank or malformed, otherwise handing over to the fragment's
 * consistency check, and always refreshing the continue button.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;

import app.validation.EmailValidator;

import it.nornevel.move.R;

import kotlin.text.StringsKt;

public final class FiscalCodeTextWatcher implements TextWatcher {
    public final RegistrationStep1Fragment owner;

    public FiscalCodeTextWatcher(RegistrationStep1Fragment registrationStep1Fragment) {
        this.owner = registrationStep1Fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null or whitespace-only Editable counts as missing, not as malformed.
        if (s == null || StringsKt.isBlank(s)) {
            this.owner.getBinding().c.setError(this.owner.getString(R.string.registration_insert_your_cf));
        } else if (EmailValidator.isValidFiscalCode(s.toString())) {
            // No resetError happens here; a well-formed code is left to the fragment's static
            // validateFiscalCodeConsistency.
            RegistrationStep1Fragment.validateFiscalCodeConsistency(this.owner);
        } else {
            this.owner.getBinding().c.setError(this.owner.getString(R.string.registration_cf_not_valid));
        }
        // Reached on every outcome, after the error state has been updated.
        this.owner.updateContinueButton();
    }
}
