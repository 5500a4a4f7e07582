/*
 * Handles clicks on ConfirmationDialog buttons. Type 0 closes the dialog and calls the listener's
 * onConfirm. Any other type closes it and calls onDismiss. With no listener set, a click only
 * closes the dialog.
 */
package ui.dialog;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final ConfirmationDialog owner;

    public DialogClickListener(ConfirmationDialog dialog, int requestCode) {
        this.type = requestCode;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View receiver) {
        switch (type) {
            case 0:
                ConfirmationDialog owner = this.owner;
                int code = ConfirmationDialog.requestCode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The dialog closes before the callback runs, so the listener always sees it
                // already closed.
                owner.close(false, false);
                ConfirmationDialog.Listener listener = owner.listener;
                if (listener != null) {
                    listener.onConfirm();
                    return;
                }
                return;
            // Every non-zero type lands here, so any type other than 0 acts as dismiss.
            default:
                ConfirmationDialog owner2 = this.owner;
                int code2 = ConfirmationDialog.requestCode;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                owner2.close(false, false);
                ConfirmationDialog.Listener listener2 = owner2.listener;
                if (listener2 != null) {
                    listener2.onDismiss();
                    return;
                }
                return;
        }
    }
}
