package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

/**
 * Validates the typed text and observes the validation result.
 */
public final class SearchTextWatcher2 implements TextWatcher {
    public final TelepedaggiPvProfileFragment owner;
    private LiveData<Boolean> validation;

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
        // Each keystroke replaces the observer on the validation result; it is cleared with the
        // view lifecycle.
        if (validation != null) {
            validation.removeObservers(owner.getViewLifecycleOwner());
        }
        validation = owner.getProfileViewModel().validateIban(String.valueOf(sequence));
        validation.observe(owner.getViewLifecycleOwner(), new PasswordChangeObserver<>(sequence, owner));
    }
}
