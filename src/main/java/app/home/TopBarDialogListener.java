package app.home;

import a6.l0_2;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

/**
 * Dialog listener for the business alert; either button only closes the dialog.
 */
public final class TopBarDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPositiveClick(int requestCode, DialogFragment dialog){
        l0_2.e(dialog, "dialog");
        dialog.F();
    }

    @Override
    public void onNegativeClick(int requestCode, DialogFragment dialog){
        // The dialog is left open here; only the positive button closes it.
        l0_2.e(dialog, "dialog");
    }
}
