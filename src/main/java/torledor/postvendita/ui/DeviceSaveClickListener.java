/*
 * Saves the edits of a device row when its confirm button is clicked. The text of the holder's
 * device name field is checked with isValidPlate, and the error is shown or cleared to match. Only
 * a valid value on a bound holder is copied into the model, from the two text fields captured at
 * construction, and the model is then passed to the action listener. After that the summary card
 * is shown again and the edit card hidden, the reverse of what opening the edit card does.
 */
package torledor.postvendita.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextField;

import app.validation.EmailValidator;
import extensions.ViewExtensions;

public final class DeviceSaveClickListener implements View.OnClickListener {
    public final TelepedaggiDeviceAdapter.DeviceViewHolder owner;
    public final TelepedaggiPVDeviceModel device;
    public final TelepedaggiDeviceAdapter.DeviceActionListener listener;
    /**
     * Field whose text becomes the device name.
     */
    public final TextField deviceNameField;
    /**
     * Field whose text becomes the first plate.
     */
    public final TextField plateField;

    public DeviceSaveClickListener(TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder, TelepedaggiPVDeviceModel telepedaggiPVDeviceModel, TelepedaggiDeviceAdapter.DeviceActionListener deviceActionListener, TextField textField, TextField textField2) {
        this.owner = deviceViewHolder;
        this.device = telepedaggiPVDeviceModel;
        this.listener = deviceActionListener;
        this.deviceNameField = textField;
        this.plateField = textField2;
    }

    @Override
    public final void onClick(View view) {
        TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder = this.owner;
        TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = this.device;
        TelepedaggiDeviceAdapter.DeviceActionListener deviceActionListener = this.listener;
        TextField textField = this.deviceNameField;
        TextField textField2 = this.plateField;
        Intrinsics.checkNotNullParameter(deviceViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(telepedaggiPVDeviceModel, "$item");
        Intrinsics.checkNotNullParameter(deviceActionListener, "$listener");
        Intrinsics.checkNotNullParameter(textField, "$deviceNameET$delegate");
        Intrinsics.checkNotNullParameter(textField2, "$plateOneET$delegate");
        // Validation reads the binding's deviceNameEditText, not the captured deviceNameField, and
        // the error is always set on that binding field.
        boolean isValid = EmailValidator.isValidPlate(deviceViewHolder.binding.deviceNameEditText.getValue(null, null).getText().toString());
        if (isValid) {
            deviceViewHolder.binding.deviceNameEditText.resetError();
        } else {
            deviceViewHolder.binding.deviceNameEditText.setError(deviceViewHolder.itemView.getContext().getString(R.string.telepedaggipv_device_formato_non_valido));
        }
        // An invalid value or an unbound holder stops here, leaving the model unchanged and the
        // edit card open.
        if (!isValid || !deviceViewHolder.bound) {
            return;
        }
        // The model is written only after both checks pass, so its name and plate change together.
        telepedaggiPVDeviceModel.setNameDevice(textField.getValue(null, null).getText().toString());
        telepedaggiPVDeviceModel.setPlateOne(textField2.getValue(null, null).getText().toString());
        deviceActionListener.onDeleteClick(telepedaggiPVDeviceModel);
        // The cards swap back only after the listener has been called.
        Card card = (Card) deviceViewHolder.binding.torledorItemDeviceLayout;
        Intrinsics.checkNotNullExpressionValue(card, "binding.torledorItemDeviceLayout");
        ViewExtensions.show(card);
        Card card2 = (Card) deviceViewHolder.binding.telepedaggiItemDeviceModifyLayout;
        Intrinsics.checkNotNullExpressionValue(card2, "binding.telepedaggiItemDeviceModifyLayout");
        ViewExtensions.hide(card2);
    }
}
