/*
 * Handles the two buttons of a generic alert shown over the profile fragment. The left button
 * starts a fresh profile load through the fragment's repository and then closes the dialog. The
 * right button only checks its dialog argument.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import app.dialogs.GenericAlertDialog;
import torledor.offers.TorledorViewModel;
import androidx.fragment.app.DialogFragment;

public final class ConfirmDialogListener2 implements GenericAlertDialog.GenericAlertListener {
    public final TelepedaggiPvProfileFragment fragment;

    public ConfirmDialogListener2(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.fragment = telepedaggiPvProfileFragment;
    }

    @Override // app.dialogs.GenericAlertDialog.GenericAlertListener
    public void onLeftButtonClick(int buttonID, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.factory;
        TorledorViewModel repository = this.fragment.getRepository();
        TelepedaggiPvProfileFragment telepedaggiPvProfileFragment = this.fragment;
        // Reloads the profile; request errors go to the profile view model's error LiveData.
        repository.loadProfile(telepedaggiPvProfileFragment, telepedaggiPvProfileFragment.getProfileViewModel().getErrorLiveData());
        // The dialog is dismissed after the load has started, so the request still goes out even
        // though the dialog closes.
        dialog.dismiss();
    }

    @Override // app.dialogs.GenericAlertDialog.GenericAlertListener
    public void onRightButtonClick(int buttonID, DialogFragment dialog) {
        // Nothing else runs for the right button, and the dialog is not dismissed here.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
