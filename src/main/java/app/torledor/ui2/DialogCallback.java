/*
 * Listener for a generic alert dialog. The left button closes the dialog; the right button leaves
 * it open and does nothing beyond checking its dialog argument.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import app.dialogs.GenericAlertDialog;
import androidx.fragment.app.DialogFragment;

public final class DialogCallback implements GenericAlertDialog.GenericAlertListener {
    @Override
    public void onLeftButtonClick(final int id, final DialogFragment dialog2) {
        Intrinsics.checkNotNullParameter(dialog2, "dialog");
        dialog2.dismiss();
    }

    @Override
    public void onRightButtonClick(final int id, final DialogFragment dialog2) {
        Intrinsics.checkNotNullParameter(dialog2, "dialog");
    }
}
