package otp;

import a6.l0_2;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

/**
 * Error dialog listener where both buttons just dismiss, with no retry or navigation.
 */
public final class RestartDialogCallback implements GenericErrorDialog.Listener {
    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onPrimaryClick(int i, DialogFragment dialog) {
        l0_2.e(dialog, "dialog");
        dialog.F();
    }

    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onSecondaryClick(int i, DialogFragment dialog) {
        l0_2.e(dialog, "dialog");
        dialog.F();
    }
}
