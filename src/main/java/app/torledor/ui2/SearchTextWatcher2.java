package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Validates the typed text and observes the validation result.
 */
public final class SearchTextWatcher2 implements TextWatcher {
    public final TelepedaggiPvProfileFragment owner;

    public SearchTextWatcher2(TelepedaggiPvProfileFragment $owner) {
        owner = $owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Each keystroke adds an observer on a new validation result; they are cleared with the
        // view lifecycle.
        owner.getProfileViewModel().validateIban(String.valueOf(sequence)).observe(owner.getViewLifecycleOwner(), new PasswordChangeObserver<>(sequence, owner));
    }
}
