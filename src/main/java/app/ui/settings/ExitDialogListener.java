/*
 * Handles the error dialog's buttons for the notification settings screen. The primary button
 * dismisses the dialog and finishes the host activity, while the secondary button only dismisses
 * it and leaves the screen open.
 */
package app.ui.settings;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

public final class ExitDialogListener implements GenericErrorDialog.Listener {
    public final NotificationSettingsFragment owner;

    public ExitDialogListener(NotificationSettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPrimaryClick(int requestCode, DialogFragment dialogFragment) {
        dialogFragment.dismiss();
        this.owner.requireActivity().finish();
    }

    @Override
    public void onSecondaryClick(int requestCode, DialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }
}
