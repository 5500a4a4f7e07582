/*
 * Validates the repeated phone number as it is typed in ChangePhoneFragment, setting or clearing
 * the error on repeatPhoneField, then passes the new and repeated numbers to
 * ChangePhoneFragment.updateSaveEnabled.
 */
package app.account2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import it.nornevel.move.R;
import app.binding.ChangePhoneBinding;
import app.core2.PhoneValidator;

public final class PhoneNumberWatcher implements TextWatcher {

    @Nullable
    public final ChangePhoneFragment fragment;

    public PhoneNumberWatcher(@Nullable ChangePhoneFragment changePhoneFragment) {
        this.fragment = changePhoneFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        // Only truly empty text skips the error; unlike the e-mail watchers nothing is trimmed, so
        // a single space has length 1 and goes to the validator.
        if (PhoneValidator.isValidPhoneNumber(String.valueOf(editable)) || (String.valueOf(editable).length() == 0)) {
            ((ChangePhoneBinding) this.fragment.getBinding()).repeatPhoneField.resetError();
        } else {
            ((ChangePhoneBinding) this.fragment.getBinding()).repeatPhoneField.setError(this.fragment.getString(R.string.registration_phone_number_not_valid));
        }
        ChangePhoneFragment changePhoneFragment = this.fragment;
        // The new number is read from newPhoneField on each call, so the latest text of both
        // fields is passed, new first and repeated second.
        ChangePhoneFragment.updateSaveEnabled(changePhoneFragment, String.valueOf(((ChangePhoneBinding) changePhoneFragment.getBinding()).newPhoneField.getText()), String.valueOf(editable));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
