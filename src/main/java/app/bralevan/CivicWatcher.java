/*
 * Keeps the house number of the fragment's shared shipping address in step with its text field. It
 * marks the field in error while it is empty and recomputes the continue button. Like the other
 * field watchers, it creates the address with every field null when none exists yet.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;

import app.binding.DeviceBinding;

public final class CivicWatcher implements TextWatcher {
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
            shippingAddress.setCivic(String.valueOf(charSequence));
        }
        // A single character such as "1" clears the error, and deleting the last character sets an
        // error with an empty message.
        if (String.valueOf(charSequence).length() > 0) {
            ((DeviceBinding) this.fragment.getBinding()).altroIndirizzoCard.civicoTextField.resetError();
        } else {
            ((DeviceBinding) this.fragment.getBinding()).altroIndirizzoCard.civicoTextField.setError("");
        }
        // The button is recomputed after both the stored value and the error mark have changed.
        this.fragment.updateContinueButton();
    }

    public CivicWatcher(TorledorDevicesFragment fragment2) {
        this.fragment = fragment2;
    }
}
