/*
 * Keeps the shipping-address fragment's selected address in step with a province text field. On
 * every change it creates an empty address model if the fragment has none, stores the text as the
 * province, then asks the fragment to refresh its confirm button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class ProvinceTextWatcher implements TextWatcher {
    public final ModifyShippingAddressFragment owner;

    public ProvinceTextWatcher(ModifyShippingAddressFragment modifyShippingAddressFragment) {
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
        ModifyShippingAddressFragment modifyShippingAddressFragment = this.owner;
        // Creating the model here lets a province be typed before any address is picked. The other
        // nine fields stay null because this watcher never sets them.
        if (modifyShippingAddressFragment.selectedAddress == null) {
            modifyShippingAddressFragment.selectedAddress = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel telepedaggiPVAddressModel = this.owner.selectedAddress;
        if (telepedaggiPVAddressModel != null) {
            telepedaggiPVAddressModel.setProvince(String.valueOf(charSequence));
        }
        this.owner.updateConfirmButton();
    }
}
