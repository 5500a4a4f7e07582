/*
 * One click listener class serves two buttons of the dialog, chosen by the id given at
 * construction. Id 0 just dismisses the dialog. Any other id dismisses it and then notifies the
 * dialog's dismiss listener.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;


public final class DismissClickListener2 implements View.OnClickListener {
    public final int id;
    public final FoundDeviceDialogFragment dialog;

    public DismissClickListener2(FoundDeviceDialogFragment foundDeviceDialogFragment, int i) {
        this.id = i;
        this.dialog = foundDeviceDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                FoundDeviceDialogFragment foundDeviceDialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(foundDeviceDialogFragment, "this$0");
                foundDeviceDialogFragment.dismiss();
                return;
            default:
                FoundDeviceDialogFragment foundDeviceDialogFragment2 = this.dialog;
                Intrinsics.checkNotNullParameter(foundDeviceDialogFragment2, "this$0");
                // With no listener set, this branch does nothing at all, not even dismiss. When a
                // listener is set, the dialog is closed before onDismiss runs.
                FoundDeviceDialogFragment.DismissListener dismissListener = foundDeviceDialogFragment2.listener;
                if (dismissListener != null) {
                    foundDeviceDialogFragment2.dismiss();
                    dismissListener.onDismiss();
                    return;
                }
                return;
        }
    }
}
