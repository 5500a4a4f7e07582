/*
 * Handles the two buttons of a QboxFoundDialog: code 0 runs the dialog's cancel callback, and any
 * other code runs its access callback. Each callback receives the dialog itself. The dialog
 * dismisses itself only when the chosen callback is null, so once a callback is set, closing the
 * dialog is left to it.
 */
package app.parking.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int listener;
    public final QboxFoundDialog label2;

    public DialogButtonClickListener(QboxFoundDialog dialog, int listener) {
        super();

        this.listener = listener;
        this.label2 = dialog;
    }

    @Override
    public final void onClick(View view) {
        Unit handled;

        switch(listener) {
            case 0:
                // This local shadows the field of the same name, but the switch above has already
                // read the field.
                Function1<? super QboxFoundDialog, Unit> listener = label2.onCancelClick;
                if (listener != null) {
                    listener.invoke(label2);
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }

                // handled is null only when no callback was set.
                if (handled == null) {
                    label2.dismiss();
                }
                break;
            default:
                Function1<? super QboxFoundDialog, Unit> function1 = label2.onAccessClick;

                if (function1 != null) {
                    function1.invoke(label2);
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }

                if (handled == null) {
                    label2.dismiss();
                }
        }
    }
}
