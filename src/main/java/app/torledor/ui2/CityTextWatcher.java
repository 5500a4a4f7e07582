/*
 * Copies each edit of the city field into the fragment's selected address, creating an address
 * model first when none is selected, then asks the fragment to refresh its confirm button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class CityTextWatcher implements TextWatcher {
    public final ModifyShippingAddressFragment fragment;

    public CityTextWatcher(ModifyShippingAddressFragment modifyShippingAddressFragment) {
        this.fragment = modifyShippingAddressFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A keystroke with no address selected starts a new address whose ten fields are all null,
        // so the city has somewhere to be stored.
        if (this.fragment.selectedAddress == null) {
            this.fragment.selectedAddress = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel telepedaggiPVAddressModel = this.fragment.selectedAddress;
        if (telepedaggiPVAddressModel != null) {
            telepedaggiPVAddressModel.setCity(String.valueOf(charSequence));
        }
        // Runs after every change, including one that empties the field; then the city becomes the
        // empty string rather than null.
        this.fragment.updateConfirmButton();
    }
}
