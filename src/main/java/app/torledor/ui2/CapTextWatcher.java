/*
 * Keeps the claim fragment's address postal code in step with its input field. Each text change
 * stores the text in the fragment's addressModel, creating an empty model first if none exists. It
 * then toggles the field's error state and refreshes the submit button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ClaimsReplaceDeviceBinding;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class CapTextWatcher implements TextWatcher {
    public final TelepedaggiClaimFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CapTextWatcher(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        this.fragment = telepedaggiClaimFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (this.fragment.addressModel == null) {
            this.fragment.addressModel = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel addressModel = this.fragment.addressModel;
        if (addressModel != null) {
            addressModel.setCap(String.valueOf(charSequence));
        }
        // Non-empty text clears the error, and empty text puts the field into its error state. The
        // button refresh comes last so it sees the value just stored.
        if (String.valueOf(charSequence).length() > 0) {
            ((ClaimsReplaceDeviceBinding) this.fragment.getBinding()).addressForm.capInput.resetError();
        } else {
            ((ClaimsReplaceDeviceBinding) this.fragment.getBinding()).addressForm.capInput.setError("");
        }
        this.fragment.updateSubmitButton();
    }
}
