package app.auth;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;
import intrinsics.Intrinsics;

/**
 * The left button only dismisses; the right button dismisses and then runs the settings
 * processing.
 */
public final class ConfirmListener implements GenericAlertDialog.GenericAlertListener {
    public final SettingsFragment owner;

    @Override // app.dialogs.GenericAlertDialog.GenericAlertListener
    public void onLeftButtonClick(int i, DialogFragment dialog) {
        Intrinsics.e(dialog, "dialog");
        dialog.F();
    }

    @Override // app.dialogs.GenericAlertDialog.GenericAlertListener
    public void onRightButtonClick(int i, DialogFragment dialog) {
        Intrinsics.e(dialog, "dialog");
        dialog.F();
        SettingsFragment.process(this.owner);
    }

    public ConfirmListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
