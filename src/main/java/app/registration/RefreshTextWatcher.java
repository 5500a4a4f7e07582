/*
 * Watcher for a registration step 2 field that does no validation of its own: every text change
 * only makes the fragment recompute its continue button state.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;

public final class RefreshTextWatcher implements TextWatcher {
    public final RegistrationStep2Fragment fragment;

    public RefreshTextWatcher(RegistrationStep2Fragment registrationStep2Fragment) {
        this.fragment = registrationStep2Fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // By onTextChanged the new text is already in the field, so the recomputation sees it.
        this.fragment.updateContinueButtonState();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
