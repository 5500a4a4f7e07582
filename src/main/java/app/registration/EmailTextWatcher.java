/*
 * Live validation of the email field in registration step 2: on every text change it sets or
 * clears the error on binding field m, then asks the fragment to recompute the continue button.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;


import app.validation.EmailValidator;

import it.nornevel.move.R;

import kotlin.text.StringsKt;

public final class EmailTextWatcher implements TextWatcher {
    public final RegistrationStep2Fragment fragment;

    public EmailTextWatcher(RegistrationStep2Fragment registrationStep2Fragment) {
        this.fragment = registrationStep2Fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty or whitespace-only input gets the "insert your email" message rather than the "not
        // valid" one.
        if (StringsKt.isBlank(String.valueOf(s))) {
            this.fragment.getBinding().m.setError(this.fragment.getString(R.string.registration_insert_your_email));
        } else if (EmailValidator.isValidEmail(StringsKt.trim(String.valueOf(s)).toString())) {
            this.fragment.getBinding().m.resetError();
        } else {
            this.fragment.getBinding().m.setError(this.fragment.getString(R.string.registration_email_not_valid));
        }
        // Runs after every branch, so the button reflects the error state just set.
        this.fragment.updateContinueButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
