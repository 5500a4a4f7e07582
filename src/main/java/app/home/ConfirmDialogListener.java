package app.home;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;


/**
 * Primary click dismisses the dialog through dismiss(); secondary click only checks its argument and
 * leaves the dialog open.
 */
public final class ConfirmDialogListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int i2, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        dialogFragment.dismiss();
    }

    @Override
    public void onSecondaryClick(int i2, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
    }
}
