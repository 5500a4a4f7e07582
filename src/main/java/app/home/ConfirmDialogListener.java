package app.home;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

import runtime.Intrinsics;

/**
 * Primary click dismisses the dialog through F(); secondary click only checks its argument and
 * leaves the dialog open.
 */
public final class ConfirmDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int i2, DialogFragment dialogFragment) {
        Intrinsics.e(dialogFragment, "dialog");
        dialogFragment.F();
    }

    @Override
    public void onSecondaryClick(int i2, DialogFragment dialogFragment) {
        Intrinsics.e(dialogFragment, "dialog");
    }
}
