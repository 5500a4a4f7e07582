/*
 * Alert-dialog listener for the profile fragment. The left button dismisses the dialog and then
 * has the fragment run observeLiveData; the right button does nothing beyond its null check.
 */
package app.torledor.ui2;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogListener4 implements GenericAlertDialog.GenericAlertListener {

    public final TelepedaggiPvProfileFragment owner;

    public ConfirmDialogListener4(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.owner = telepedaggiPvProfileFragment;
    }

    @Override
    public void onLeftButtonClick(int i11, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        dialogFragment.dismiss();
        TelepedaggiPvProfileFragment telepedaggiPvProfileFragment = this.owner;
        TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
        // This runs after dismiss on every left-button press, so repeated presses repeat the call.
        telepedaggiPvProfileFragment.observeLiveData();
    }

    @Override
    public void onRightButtonClick(int i11, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
    }
}
