/*
 * Recomputes the continue button of VerifyContactPhoneFragment on each text change, while the
 * change is in progress rather than after it.
 */
package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

public final class RecalcTextWatcher implements TextWatcher {
    public final VerifyContactPhoneFragment fragment;

    public RecalcTextWatcher(VerifyContactPhoneFragment verifyContactFragment) {
        this.fragment = verifyContactFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
        VerifyContactPhoneFragment fragment = this.fragment;
        fragment.updateContinueButtonState();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
    }
}
