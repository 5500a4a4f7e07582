/*
 * Alert-dialog listener for ChangeEmailFragment. The left button closes the dialog and then runs
 * the host activity's back handling; the right button only checks its argument and leaves the
 * dialog open.
 */
package app.torledor.ui2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressDialogListener implements GenericAlertDialog.GenericAlertListener {

    public final ChangeEmailFragment host;

    public BackPressDialogListener(ChangeEmailFragment changeEmailFragment) {
        this.host = changeEmailFragment;
    }

    @Override
    public void onLeftButtonClick(int i11, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        dialogFragment.dismiss();
        ComponentActivity activity = this.host.getActivity();
        // getActivity is null once the fragment is detached. In that case the dialog still closes
        // but no back navigation happens.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onRightButtonClick(int i11, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
    }
}
