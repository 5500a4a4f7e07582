/*
 * Marks the house-number field as in error while it is empty, and clears the error once it has any
 * text. After every change it asks the claim fragment to update its submit button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ClaimsReplaceDeviceBinding;
import it.nornevel.move.R;
import it.nornevel.move.widget.TextField;

public final class HouseNumberWatcher implements TextWatcher {
    public final TelepedaggiClaimFragment owner;

    @Override
    public void afterTextChanged(Editable editable) {
        TelepedaggiClaimFragment fragment = this.owner;
        String text = String.valueOf(editable);
        boolean hasText;
        // Only the length is checked, so a single space counts as text and clears the error.
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }
        if (hasText) {
            ((TextField) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.houseNumberField).resetError();
        } else {
            ((TextField) ((ClaimsReplaceDeviceBinding) fragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.houseNumberField).setError(this.owner.getString(R.string.torledor_vendita_dispositivi_civico_error));
        }
        TelepedaggiClaimFragment fragment2 = this.owner;
        TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
        // This runs whether the field is empty or not, so the submit button follows every edit.
        fragment2.updateSubmitButton();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public HouseNumberWatcher(TelepedaggiClaimFragment deviceReplacementFragment) {
        this.owner = deviceReplacementFragment;
    }
}
