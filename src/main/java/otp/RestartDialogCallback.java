/*
 * Closes a generic error dialog from either of its two buttons; the button code passed in is
 * ignored and nothing else happens, so the listener keeps no state.
 */
package otp;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

public final class RestartDialogCallback implements GenericErrorDialog.Listener {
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
