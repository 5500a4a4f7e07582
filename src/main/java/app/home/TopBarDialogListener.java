/*
 * Listener for the business-user alert that TopBarObserver shows. Both buttons just dismiss the
 * dialog, and the request code is ignored.
 */
package app.home;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

public final class TopBarDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int requestCode, DialogFragment dialog){
        // A null dialog fails this check before dismiss is reached.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onSecondaryClick(int requestCode, DialogFragment dialog){
        // The secondary button closes the dialog too.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
