/*
 * Click handler for the Bluetooth-inactive dialog, chosen by kind. 0 dismisses the dialog. Any
 * other value asks for Bluetooth to be switched on and then hands the dialog to its result
 * callback.
 */
package app.parking.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.bluetooth.BluetoothUtilsKt;

public final class ManageDialogClickListener implements View.OnClickListener {
    /**
     * 0 dismisses; every other value runs the enable path.
     */
    public final int kind;
    public final BluetoothInactiveDialog fragment;

    public ManageDialogClickListener(BluetoothInactiveDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DialogFragment dialog = this.fragment;
                int flag = BluetoothInactiveDialog.initialFlag;
                Intrinsics.checkNotNullParameter((Object) dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                BluetoothInactiveDialog dialog = this.fragment;
                int flag = BluetoothInactiveDialog.initialFlag;
                Intrinsics.checkNotNullParameter((Object) dialog, "this$0");
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                BluetoothAdapter bluetoothAdapter = BluetoothUtilsKt.getBluetoothAdapter(context);
                // When the helper returns null, enable() is skipped, but the callback below still
                // runs.
                if (bluetoothAdapter != null) {
                    // BluetoothAdapter.enable() only requests the change and returns at once, so
                    // the adapter may not be on yet when the callback fires.
                    bluetoothAdapter.enable();
                }
                // This branch does not dismiss the dialog itself; the optional callback receives
                // the dialog as its argument.
                Function1 function1 = dialog.resultCallback;
                if (function1 != null) {
                    function1.invoke(dialog);
                }
                return;
            }
        }
    }
}
