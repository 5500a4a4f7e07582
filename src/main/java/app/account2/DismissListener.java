/*
 * Error-dialog listener where either button only dismisses the dialog; FragmentObserver attaches
 * it to the GenericErrorDialog it shows for error events.
 */
package app.account2;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements GenericErrorDialog.Listener {
    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onPrimaryClick(int dialogId, DialogFragment dialog) {
        // A null dialog throws here, before dismiss is called.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onSecondaryClick(int dialogId, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
