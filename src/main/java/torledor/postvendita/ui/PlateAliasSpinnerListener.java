package torledor.postvendita.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.widget.Spinner;


/**
 * Keeps the device's first plate alias in sync with the alias spinner.
 */
public final class PlateAliasSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TelepedaggiPVDeviceModel device;
    public final TelepedaggiDeviceAdapter.DeviceViewHolder owner;
    public final TelepedaggiPVDeviceModel deviceToRefresh;

    public PlateAliasSpinnerListener(TelepedaggiPVDeviceModel telepedaggiPVDeviceModel, TelepedaggiDeviceAdapter.DeviceViewHolder deviceViewHolder, TelepedaggiPVDeviceModel telepedaggiPVDeviceModel2) {
        this.device = telepedaggiPVDeviceModel;
        this.owner = deviceViewHolder;
        this.deviceToRefresh = telepedaggiPVDeviceModel2;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 means no alias: it stores "" instead of the item text.
        if (i > 0) {
            TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = this.device;
            // The selected label is stored in upper case, so "ab" is saved as "AB".
            String obj = ((Spinner) this.owner.binding.plateAliasSpinner).getSelectedItem().toString().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(obj, "this as java.lang.String).toUpperCase()");
            telepedaggiPVDeviceModel.setAliasTarga1(obj);
        } else {
            this.device.setAliasTarga1("");
        }
        // The button is refreshed with deviceToRefresh, which may differ from the device being
        // modified.
        this.owner.updateConfirmButton(this.deviceToRefresh);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
