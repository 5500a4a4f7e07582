/*
 * Looks up the device's Bluetooth adapter through the "bluetooth" system service and gates an
 * action on that adapter being enabled. ensureBluetoothEnabled runs onEnabled straight away when
 * Bluetooth is on. Otherwise it shows a BluetoothInactiveDialog whose result callback dismisses
 * the dialog and then runs the same onEnabled.
 */
package app.bluetooth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;



import app.parking.ui2.BluetoothInactiveDialog;


public final class BluetoothUtilsKt {

    public static final BluetoothAdapter getBluetoothAdapter(Context $this$bluetoothAdapter) {
        Object systemService = $this$bluetoothAdapter.getSystemService("bluetooth");
        // The instanceof check turns a missing or unexpected service into null instead of a
        // ClassCastException, so callers get a null adapter on devices without Bluetooth.
        if (!(systemService instanceof BluetoothManager)) {
            systemService = null;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) systemService;
        if (bluetoothManager != null) {
            return bluetoothManager.getAdapter();
        }
        return null;
    }

    public static final boolean isBluetoothEnabled(Context $this$isBluetoothEnabled) {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter($this$isBluetoothEnabled);
        // A null adapter counts as disabled.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static final void ensureBluetoothEnabled(FragmentActivity $this$ensureBluetoothEnabled, Function0<Unit> onEnabled) {
        if (!isBluetoothEnabled($this$ensureBluetoothEnabled)) {
            BluetoothInactiveDialog btDialog = new BluetoothInactiveDialog();

            // Closes the dialog and continues once the user has dealt with it
            final class BluetoothDialogListener extends Lambda<Unit> implements Function1<DialogFragment, Unit> {
                BluetoothDialogListener() {
                    super(1);
                }

                @Override
                public Unit invoke(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                    // onEnabled runs whenever the dialog reports a result, and isEnabled is not
                    // checked again first.
                    onEnabled.invoke();
                    return Unit.INSTANCE;
                }
            }

            btDialog.resultCallback = new BluetoothDialogListener();
            btDialog.show($this$ensureBluetoothEnabled.getSupportFragmentManager(), "BluetoothNotActiveDialog");
            // Returning here keeps onEnabled from running now; it runs later from the dialog
            // callback instead.
            return;
        }
        onEnabled.invoke();
    }
}
