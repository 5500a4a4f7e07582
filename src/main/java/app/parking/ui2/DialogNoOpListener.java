/*
 * Alert listener whose left button only dismisses the dialog.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;

public final class DialogNoOpListener implements GenericAlertDialog.GenericAlertListener {
    @Override
    public void onLeftButtonClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onRightButtonClick(int requestCode, DialogFragment dialog) {
        // The right button does nothing, so the dialog stays open.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
