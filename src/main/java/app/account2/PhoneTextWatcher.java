/*
 * Validates the new phone number as it is typed. On each edit it recomputes whether saving is
 * allowed, using this field and the repeat field.
 */
package app.account2;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ChangePhoneBinding;
import app.core2.PhoneValidator;
import it.nornevel.move.R;

public final class PhoneTextWatcher implements TextWatcher {

    public final ChangePhoneFragment fragment;

    public PhoneTextWatcher(ChangePhoneFragment changePhoneFragment) {
        this.fragment = changePhoneFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Empty text clears the error instead of flagging it, so deleting every digit removes the
        // message; only non-empty invalid text shows registration_phone_number_not_valid.
        if (!PhoneValidator.isValid(String.valueOf(editable)) && String.valueOf(editable).length() != 0) {
            ((ChangePhoneBinding) this.fragment.getBinding()).newPhoneField.setError(this.fragment.getString(R.string.registration_phone_number_not_valid));
        } else {
            ((ChangePhoneBinding) this.fragment.getBinding()).newPhoneField.resetError();
        }
        ChangePhoneFragment changePhoneFragment = this.fragment;
        // Runs after the error update on every edit, passing this field's text together with the
        // repeat field's current text.
        ChangePhoneFragment.updateSaveEnabled(changePhoneFragment, String.valueOf(editable), String.valueOf(((ChangePhoneBinding) changePhoneFragment.getBinding()).repeatPhoneField.getText()));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
