package app.auth;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * This watcher recomputes the fragment state on every edit.
 */
public final class RecalcTextWatcher implements TextWatcher {
    public final VerifyContactFragment fragment;

    public RecalcTextWatcher(VerifyContactFragment verifyContactFragment) {
        this.fragment = verifyContactFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
        VerifyContactFragment fragment = this.fragment;
        VerifyContactFragment.Companion companion = VerifyContactFragment.companion;
        fragment.updateState();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i7, int i8, int i9) {
    }
}
