/*
 * Copies each change of the street field into the fragment's shipping address, then lets the
 * fragment recompute its continue button. The address object is shared with the other field
 * watchers, and whichever watcher fires first creates it with every field null.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;

public final class AddressWatcher implements TextWatcher {
    public final TorledorDevicesFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TorledorDevicesFragment fragment = this.fragment;
        // Creating the address here lets the fields be filled in any order without a separate
        // setup call.
        if (fragment.shippingAddress == null) {
            fragment.shippingAddress = new TelepedaggiUserAddress(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiUserAddress shippingAddress = this.fragment.shippingAddress;
        if (shippingAddress != null) {
            shippingAddress.setAddress(String.valueOf(charSequence));
        }
        // Recomputed after every keystroke, including when the field is cleared.
        this.fragment.updateContinueButton();
    }

    public AddressWatcher(TorledorDevicesFragment fragment2) {
        this.fragment = fragment2;
    }
}
