/*
 * Validates the profile field on every text change, including changes that empty it. Each change
 * sends the current text to the profile view model's validateIban and observes the result with a
 * SameValueObserver that holds the same text. The result then updates the field error and the
 * close button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

public final class SearchWatcher implements TextWatcher {
    public final TelepedaggiPvProfileFragment fragment;
    /**
     * Validation LiveData from the last change, or null before the first one.
     */
    private LiveData<Boolean> validation;

    public SearchWatcher(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.fragment = telepedaggiPvProfileFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        TelepedaggiPvProfileFragment this$0 = this.fragment;
        TelepedaggiPvProfileFragment.ProfileFragmentFactory profileFragmentFactory = TelepedaggiPvProfileFragment.factory;
        // Each change replaces the previous observer. A null sequence becomes the string "null" through
        // String.valueOf.
        if (this.validation != null) {
            this.validation.removeObservers(this.fragment.getViewLifecycleOwner());
        }
        // Unlike the address search, no minimum length applies, so every keystroke starts a
        // validation.
        this.validation = this$0.getProfileViewModel().validateIban(String.valueOf(charSequence));
        // The observer receives this exact text, so its comparison matches the value that was
        // validated.
        this.validation.observe(this.fragment.getViewLifecycleOwner(), new SameValueObserver<>(charSequence, this.fragment));
    }
}
