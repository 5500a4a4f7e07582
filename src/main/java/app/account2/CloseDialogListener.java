/*
 * GenericErrorDialog listener that closes the dialog on either button whatever the request code,
 * so one instance fits any dialog; it behaves the same as DismissDialogListener.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

public final class CloseDialogListener implements GenericErrorDialog.Listener {
    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onPrimaryClick(int requestCode, @NonNull DialogFragment dialog) {
        // A null dialog throws here, before dismiss is reached.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onSecondaryClick(int requestCode, @NonNull DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
