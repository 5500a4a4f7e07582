/*
 * Writes the state field's text into the fragment's shared shipping address, then recomputes the
 * continue button. If no other watcher has created the address, it is created first with every
 * field null.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;

public final class StateWatcher implements TextWatcher {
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
            shippingAddress.setState(String.valueOf(charSequence));
        }
        // Runs on every keystroke, so the button always matches the current state value.
        this.fragment.updateContinueButton();
    }

    public StateWatcher(TorledorDevicesFragment fragment2) {
        this.fragment = fragment2;
    }
}
