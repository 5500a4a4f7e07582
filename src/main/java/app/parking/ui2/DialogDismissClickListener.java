/*
 * Click handler for the delete-booking dialog's buttons, selected by kind. 0 only dismisses; any
 * other value notifies the dialog's listener of confirmation and then dismisses.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.DialogFragment;


public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final DeleteBookingDialog fragment;

    public DialogDismissClickListener(DeleteBookingDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DialogFragment dialog = this.fragment;
                int DEFAULT_STYLE = DeleteBookingDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter((Object) dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                DeleteBookingDialog dialog = this.fragment;
                int DEFAULT_STYLE = DeleteBookingDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter((Object) dialog, "this$0");
                // The listener is optional; with none set, confirming only closes the dialog.
                DeleteBookingDialog.DeleteBookingListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still shown.
                dialog.dismiss();
                return;
            }
        }
    }
}
