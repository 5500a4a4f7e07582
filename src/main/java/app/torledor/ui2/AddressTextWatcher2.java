/*
 * Keeps the claim fragment's address model in step with an address text field. On each change it
 * creates an empty address model on the fragment if there is none, stores the typed text as its
 * address, then asks the fragment to refresh its submit button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class AddressTextWatcher2 implements TextWatcher {
    public final TelepedaggiClaimFragment owner;

    public AddressTextWatcher2(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        this.owner = telepedaggiClaimFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Creating the model lazily lets the user type before any address exists. All ten fields
        // start null, so this watcher fills in only the address.
        if (this.owner.addressModel == null) {
            this.owner.addressModel = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel addressModel = this.owner.addressModel;
        if (addressModel != null) {
            addressModel.setAddress(String.valueOf(charSequence));
        }
        this.owner.updateSubmitButton();
    }
}
