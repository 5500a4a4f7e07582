/*
 * Writes the city field's text into the fragment's shared shipping address, then recomputes the
 * continue button. If no other watcher has created the address, it is created first; no validation
 * or error marking happens here.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;

public final class CityWatcher implements TextWatcher {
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
        if (fragment.shippingAddress == null) {
            fragment.shippingAddress = new TelepedaggiUserAddress(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiUserAddress shippingAddress = this.fragment.shippingAddress;
        if (shippingAddress != null) {
            shippingAddress.setCity(String.valueOf(charSequence));
        }
        // Called on every change, so the button reflects the newest city value.
        this.fragment.updateContinueButton();
    }

    public CityWatcher(TorledorDevicesFragment fragment2) {
        this.fragment = fragment2;
    }
}
