/*
 * Copies each change of the state text into the owner fragment's selected address. If no address
 * is selected yet, an empty address model is created first. Then the fragment is asked to re-check
 * its confirm button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

/**
 * A simple [TextWatcher] implementation that allows us to control
 * the actions taken place when the state of the text field changes.
 */
public final class StateTextWatcher implements TextWatcher {

    public final ModifyShippingAddressFragment owner;

    public StateTextWatcher(ModifyShippingAddressFragment modifyShippingAddressFragment) {
        this.owner = modifyShippingAddressFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.owner.selectedAddress == null) {
            // Creating an all-null model here means text typed before any address is chosen still
            // gets recorded.
            this.owner.selectedAddress = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel selectedAddress = this.owner.selectedAddress;
        if (selectedAddress != null) {
            selectedAddress.setState(String.valueOf(charSequence));
        }
        // This runs after the model update, so the button check sees the new state value.
        this.owner.updateConfirmButton();
    }
}
