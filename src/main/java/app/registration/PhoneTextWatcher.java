/*
 * Validates the phone field of the fourth registration step after each edit. It sets or clears the
 * field's error, and enables the continue button only for a number that PhoneValidator accepts.
 */
package app.registration;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.PhoneFragmentBinding;
import app.core2.PhoneValidator;

import it.nornevel.move.R;
import it.nornevel.move.widget.Button;


public final class PhoneTextWatcher implements TextWatcher {

    public final RegistrationStep4Fragment fragment;

    public PhoneTextWatcher(RegistrationStep4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text;
        boolean empty = false;
        if (s == null || StringsKt.isBlank(s)) {
            empty = true;
        }
        // Blank input shows the registration_step4_title string as the error; non-blank input is
        // either accepted or marked not valid.
        if (empty) {
            ((PhoneFragmentBinding) fragment.getBinding()).phoneLayout.setError(fragment.getString(R.string.registration_step4_title));
        } else if (PhoneValidator.isValid(s.toString())) {
            ((PhoneFragmentBinding) fragment.getBinding()).phoneLayout.resetError();
        } else {
            ((PhoneFragmentBinding) fragment.getBinding()).phoneLayout.setError(fragment.getString(R.string.registration_phone_number_not_valid));
        }
        Button button = ((PhoneFragmentBinding) fragment.getBinding()).continueButton;
        // Null text becomes an empty string, so isValid always receives a String; the button state
        // depends only on validity, not on the blank branch above.
        if (s == null) {
            text = null;
        } else {
            text = s.toString();
        }
        if (text == null) {
            text = "";
        }
        button.setEnabled(PhoneValidator.isValid(text));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
