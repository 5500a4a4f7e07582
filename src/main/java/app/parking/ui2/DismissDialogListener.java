/*
 * Generic alert listener: the left button dismisses the dialog, and the right button only checks
 * its dialog argument for null.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;

public final class DismissDialogListener implements GenericAlertDialog.GenericAlertListener {
    @Override
    public void onLeftButtonClick(int i, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        dialogFragment.dismiss();
    }

    @Override
    public void onRightButtonClick(int i, DialogFragment dialogFragment) {
        // No dismissal here, so the right button leaves the dialog showing.
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
    }
}
