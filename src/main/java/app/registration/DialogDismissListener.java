/*
 * Handles both buttons of a GenericErrorDialog the same way: after the Kotlin non-null check on
 * the dialog, either click just dismisses it, and the request code is ignored.
 */
package app.registration;

import androidx.fragment.app.DialogFragment;

import app.dialogs.GenericErrorDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements GenericErrorDialog.Listener {
    @Override
    public void onPrimaryClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onSecondaryClick(int requestCode, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
