/*
 * Validates the name field of registration step 1 after each edit, setting or clearing the error
 * on binding field e. It then reruns the fragment's fiscal-code consistency check when the
 * captured fiscal-code field already holds a well-formed code, and finally refreshes the continue
 * button.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;

import app.validation.EmailValidator;

import app.core2.PhoneValidator;

import it.nornevel.move.R;

import it.nornevel.move.widget.TextField;

import kotlin.text.StringsKt;

public final class NameTextWatcher implements TextWatcher {
    public final RegistrationStep1Fragment owner;
    /**
     * The fiscal-code field, read on each name edit; it is not the field being watched.
     */
    public final TextField textField;

    public NameTextWatcher(RegistrationStep1Fragment registrationStep1Fragment, TextField textField2) {
        this.owner = registrationStep1Fragment;
        this.textField = textField2;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || StringsKt.isBlank(s)) {
            this.owner.getBinding().e.setError(this.owner.getString(R.string.registration_insert_your_name));
        } else if (PhoneValidator.isValidName(s.toString())) {
            this.owner.getBinding().e.resetError();
        } else {
            this.owner.getBinding().e.setError(this.owner.getString(R.string.registration_name_not_valid));
        }
        // While the fiscal code is malformed the consistency check is skipped, so that field keeps
        // whatever error its own watcher set.
        if (EmailValidator.isValidFiscalCode(this.textField.getText().toString())) {
            RegistrationStep1Fragment.validateFiscalCodeConsistency(this.owner);
        }
        // Runs on every edit, whatever the name outcome.
        this.owner.updateContinueButton();
    }
}
