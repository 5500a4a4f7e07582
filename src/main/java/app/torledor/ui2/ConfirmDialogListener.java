/*
 * Handles the two buttons of a generic alert shown over the profile fragment: the left button
 * replaces that alert with a DeleteIbanDialog whose confirmation goes to a DialogConfirmCallback
 * for the same host, and the right button only dismisses the alert.
 */
package app.torledor.ui2;

import androidx.fragment.app.FragmentManager;

import app.dialogs.GenericAlertDialog;
import app.dialogs.GenericAlertDialog.GenericAlertListener;
import androidx.fragment.app.DialogFragment;

public final class ConfirmDialogListener implements GenericAlertListener {
    public final GenericAlertDialog fragment;
    public final TelepedaggiPvProfileFragment host;

    public ConfirmDialogListener(GenericAlertDialog fragment, TelepedaggiPvProfileFragment host) {
        this.fragment = fragment;
        this.host = host;
    }

    @Override
    public void onLeftButtonClick(int buttonType, DialogFragment dialog) {
        this.fragment.dismiss();
        DeleteIbanDialog dialogFragment = new DeleteIbanDialog();
        DialogConfirmCallback callback = new DialogConfirmCallback(
            this.host);
        dialogFragment.listener = callback;
        // The follow-up dialog is shown through the alert's parent fragment manager, under the
        // same tag as the alert.
        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
        dialogFragment.show(fragmentManager, GenericAlertDialog.TAG);
    }

    @Override
    public void onRightButtonClick(int buttonType, DialogFragment dialog) {
        this.fragment.dismiss();
    }
}
