/*
 * Keeps the internal staircase of the fragment's selectedAddress in step with its input. Each text
 * change creates an empty address model if none is selected yet, stores the text in it and then
 * refreshes the confirm button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class StairCaseTextWatcher implements TextWatcher {
    public final ModifyShippingAddressFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public StairCaseTextWatcher(ModifyShippingAddressFragment modifyShippingAddressFragment) {
        this.fragment = modifyShippingAddressFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (this.fragment.selectedAddress == null) {
            this.fragment.selectedAddress = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel selectedAddress = this.fragment.selectedAddress;
        if (selectedAddress != null) {
            selectedAddress.setInternalStairCase(String.valueOf(charSequence));
        }
        // The refresh runs after the store so the button check sees the new value. Clearing the
        // field stores an empty string rather than null.
        this.fragment.updateConfirmButton();
    }
}
