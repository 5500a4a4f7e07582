/*
 * Keeps the replacement-device cap field's error in step with its text: an empty field shows the
 * cap error and any other text clears it. The fragment's submit button is then rechecked after
 * every edit.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;
import it.nornevel.move.widget.TextField;

public final class CapTextWatcher2 implements TextWatcher {

    public final TelepedaggiClaimFragment fragment;

    public CapTextWatcher2(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        this.fragment = telepedaggiClaimFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // A null Editable becomes the text "null" through String.valueOf, so it counts as filled
        // and clears the error.
        if (String.valueOf(editable).length() > 0) {
            this.fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.capField.resetError();
        } else {
            TextField textField = this.fragment.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout.capField;
            String string = this.fragment.getString(R.string.registration_step_1_cap_error);
            textField.setError(string);
        }
        TelepedaggiClaimFragment telepedaggiClaimFragment = this.fragment;
        TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
        // Runs on every edit, whether the field ended empty or filled.
        telepedaggiClaimFragment.updateSubmitButton();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
