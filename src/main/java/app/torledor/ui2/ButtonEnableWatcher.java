/*
 * Enables the form's confirm button while the watched field holds at least one character, and
 * disables it when the field is empty or the text is null.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FormBinding2;

public final class ButtonEnableWatcher implements TextWatcher {
    public final TelepedaggiPvSummaryFragment fragment;

    public ButtonEnableWatcher(TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment) {
        this.fragment = telepedaggiPvSummaryFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        ((FormBinding2) this.fragment.getBinding()).confirmButton.setEnabled(charSequence != null && charSequence.length() > 0);
    }
}
