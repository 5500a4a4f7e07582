/*
 * Refreshes the owning holder's confirm button for its device on every text change, with no
 * validation of its own; the before and after callbacks do nothing.
 */
package torledor.postvendita.ui;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

public final class DeviceTextWatcher implements TextWatcher {
    public final TelepedaggiDeviceAdapter.DeviceViewHolder owner;
    public final TelepedaggiPVDeviceModel device;

    public DeviceTextWatcher(TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder, TelepedaggiPVDeviceModel telepedaggiPVDeviceModel) {
        this.owner = deviceViewHolder;
        this.device = telepedaggiPVDeviceModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The changed text is not used here; only the device model is passed on.
        this.owner.updateConfirmButton(this.device);
    }
}
