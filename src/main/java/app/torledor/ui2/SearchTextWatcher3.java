/*
 * Re-checks the claim form's submit button on every change to the watched text. Only onTextChanged
 * acts, and the before and after callbacks stay empty.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher3 implements TextWatcher {
    public final TelepedaggiClaimFragment parent;

    public SearchTextWatcher3(TelepedaggiClaimFragment parent) {
        this.parent = parent;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        parent.updateSubmitButton();
    }
}
