/*
 * Closes the generic error dialog on either button press and ignores the int argument, so both
 * buttons act as a plain dismiss that triggers no navigation, request or further callback.
 */
package app.bralevan;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements GenericErrorDialog.Listener {

    @Override
    public void onPrimaryClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onSecondaryClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
