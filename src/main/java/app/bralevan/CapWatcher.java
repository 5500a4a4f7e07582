/*
 * Keeps the postal code of the fragment's shared shipping address in step with its text field. It
 * marks the field in error while it is empty and then recomputes the continue button. If no other
 * watcher has made the address yet, it is created here with all fields null.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress;

import app.binding.DeviceBinding;

public final class CapWatcher implements TextWatcher {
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
            shippingAddress.setCap(String.valueOf(charSequence));
        }
        // Any non-empty text clears the error. An empty field gets an error with an empty message,
        // which marks the field without showing any text.
        if (String.valueOf(charSequence).length() > 0) {
            ((DeviceBinding) this.fragment.getBinding()).altroIndirizzoCard.capTextField.resetError();
        } else {
            ((DeviceBinding) this.fragment.getBinding()).altroIndirizzoCard.capTextField.setError("");
        }
        // Runs after the address update, so the button sees the new postal code.
        this.fragment.updateContinueButton();
    }

    public CapWatcher(TorledorDevicesFragment fragment2) {
        this.fragment = fragment2;
    }
}
