/*
 * Closes a GenericErrorDialog whichever of its two buttons is pressed; the int argument is ignored
 * and nothing else happens.
 */
package app.bralevan;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

public final class ErrorDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int i, DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onSecondaryClick(int i, DialogFragment dialog) {
        dialog.dismiss();
    }
}
