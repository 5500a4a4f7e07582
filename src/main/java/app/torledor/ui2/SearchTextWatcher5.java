/*
 * Keeps the validation form's submit button and error display in step with the text field. The
 * button is enabled only while the text is non-empty, and clearing the field hides a visible error
 * label and icon. Only onTextChanged acts; the other two callbacks do nothing.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.DeviceValidationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher5 implements TextWatcher {
    public final ValidationFragment fragment;

    public SearchTextWatcher5(ValidationFragment validationFragment) {
        this.fragment = validationFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ValidationFragment validationFragment = fragment;
        ViewBinding viewBinding = validationFragment.binding;
        // The fragment's binding must be non-null whenever the text changes, or checkNotNull
        // throws.
        Intrinsics.checkNotNull(viewBinding);
        boolean enabled = false;
        View button = ((DeviceValidationBinding) viewBinding).submitButton;
        if (charSequence != null && charSequence.length() > 0) {
            enabled = true;
        }
        button.setEnabled(enabled);
        // Non-empty text returns here, so an error that is already shown stays visible while the
        // user types.
        if (charSequence != null && charSequence.length() != 0) {
            return;
        }
        ViewBinding viewBinding2 = validationFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        // 0 is View.VISIBLE and 8 is View.GONE, so the error label and icon are removed from the
        // layout only when the label was showing.
        if (((DeviceValidationBinding) viewBinding2).errorLabel.getVisibility() == 0) {
            ViewBinding viewBinding3 = validationFragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((DeviceValidationBinding) viewBinding3).errorLabel.setVisibility(8);
            ViewBinding viewBinding4 = validationFragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ((DeviceValidationBinding) viewBinding4).errorIcon.setVisibility(8);
        }
    }
}
