/*
 * Error-dialog listener where both buttons only dismiss the dialog. requestCode is ignored, and a
 * null dialog fails the Kotlin null check before dismiss runs.
 */
package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import app.dialogs.GenericErrorDialog;
import androidx.fragment.app.DialogFragment;

public final class DismissDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onSecondaryClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
