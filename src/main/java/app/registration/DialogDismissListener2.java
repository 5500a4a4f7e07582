/*
 * Error-dialog listener whose primary and secondary buttons both simply dismiss the dialog and
 * ignore the int argument; StateObserver attaches it to the dialogs it builds from error events.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

public final class DialogDismissListener2 implements GenericErrorDialog.Listener {
    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onPrimaryClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onSecondaryClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
