/*
 * Listens to the settings screen's two-button alert. The left button only dismisses the dialog.
 * The right button dismisses it and then runs SettingsFragment.process for the owner.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;

public final class ConfirmListener implements GenericAlertDialog.GenericAlertListener {
    public final SettingsFragment owner;

    @Override // app.dialogs.GenericAlertDialog.GenericAlertListener
    public void onLeftButtonClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override // app.dialogs.GenericAlertDialog.GenericAlertListener
    public void onRightButtonClick(int i, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // Runs only after dismiss, so the confirmation dialog is already closed when the owner's
        // processing starts.
        SettingsFragment.process(this.owner);
    }

    public ConfirmListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
