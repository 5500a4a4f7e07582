/*
 * Handles the two buttons of a generic alert shown by the offers fragment. The left button moves
 * the fragment's post-sale view model to step 1 and then closes the dialog; the right button only
 * closes it.
 */
package app.torledor.ui2;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;
import kotlin.jvm.internal.Intrinsics;
import lanrotor.TorledorOffersFragment;

public final class DialogResultListener implements GenericAlertDialog.GenericAlertListener {
    public final TorledorOffersFragment fragment;

    public DialogResultListener(TorledorOffersFragment torledorOffersFragment) {
        this.fragment = torledorOffersFragment;
    }

    @Override
    public final void onLeftButtonClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Advances before dismissing. Neither button uses requestCode.
        fragment.getPvViewModel().goToNextStep(1, fragment);
        dialog.dismiss();
    }

    @Override
    public final void onRightButtonClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
