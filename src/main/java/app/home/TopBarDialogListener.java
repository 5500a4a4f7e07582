package app.home;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

/**
 * Dialog listener for the business alert; either button only closes the dialog.
 */
public final class TopBarDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int requestCode, DialogFragment dialog){
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onSecondaryClick(int requestCode, DialogFragment dialog){
        // The dialog is left open here; only the positive button closes it.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
