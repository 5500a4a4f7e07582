/*
 * Validates the device name field as a plate on each keystroke, showing or clearing an error on
 * the owning holder's field, then refreshes the confirm button for the device.
 */
package torledor.postvendita.ui;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

import app.validation.EmailValidator;

public final class DevicePlateTextWatcher implements TextWatcher {
    public final TelepedaggiDeviceAdapter.DeviceViewHolder owner;
    public final TelepedaggiPVDeviceModel device;

    public DevicePlateTextWatcher(TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder, TelepedaggiPVDeviceModel telepedaggiPVDeviceModel) {
        this.owner = deviceViewHolder;
        this.device = telepedaggiPVDeviceModel;
    }

    /**
     * The before and after callbacks do nothing; all the work happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // No error is shown when the text is a valid plate, or when the text is empty.
        if (EmailValidator.isValidPlate(String.valueOf(charSequence))) {
            this.owner.binding.deviceNameEditText.resetError();
        } else if ((charSequence == null ? 0 : charSequence.length()) > 0) {
            TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder = this.owner;
            deviceViewHolder.binding.deviceNameEditText.setError(deviceViewHolder.itemView.getContext().getString(R.string.telepedaggipv_device_formato_non_valido));
        } else {
            this.owner.binding.deviceNameEditText.resetError();
        }
        // The confirm button is refreshed after every change, whatever the validation result.
        this.owner.updateConfirmButton(this.device);
    }
}
