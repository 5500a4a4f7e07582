/*
 * Error-dialog listener whose two buttons behave the same: each closes the dialog it is handed and
 * ignores the request code.
 */
package app.torledor.ui2;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for dismissing a generic error dialog.
 */
public final class DialogDismissListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int requestCode, DialogFragment dialog) {
        // A null dialog throws here instead of reaching dismiss.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
    @Override
    public void onSecondaryClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
