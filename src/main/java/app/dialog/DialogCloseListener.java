/*
 * Error-dialog listener for a BaseActivity. The primary button closes the dialog and then runs the
 * activity's back action. The secondary button only checks its argument and leaves the dialog
 * open. requestCode is ignored by both.
 */
package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import app.dialogs.GenericErrorDialog;

import it.nornevel.move.core.BaseActivity;
import androidx.fragment.app.DialogFragment;

public final class DialogCloseListener implements GenericErrorDialog.Listener {

    public final BaseActivity activity;

    public DialogCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        this.activity.onBackPressed();
    }

    @Override
    public void onSecondaryClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
