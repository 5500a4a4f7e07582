/*
 * Dismisses a GenericErrorDialog when either its primary or secondary button is pressed, whatever
 * the request code; ProfileObserver attaches it to the error dialogs that ChangeEmailFragment
 * shows.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

public final class DismissDialogListener implements GenericErrorDialog.Listener {
    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onPrimaryClick(int requestCode, @NonNull DialogFragment dialog) {
        // A null dialog throws here instead of failing inside dismiss.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override // app.dialogs.GenericErrorDialog.Listener
    public void onSecondaryClick(int requestCode, @NonNull DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
