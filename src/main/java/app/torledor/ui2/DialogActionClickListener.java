/*
 * One listener class serves three buttons of the invoice filter dialog, picked by type. Type 0
 * just dismisses, type 1 dismisses and reports owner.selectedFilter to the filter listener, and
 * any other value ticks the dialog's checkBox without closing it.
 */
package app.torledor.ui2;

import android.view.View;

import app.binding.InvoiceFilterBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button click listeners for filter dialog actions.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final InvoiceFilterFragment owner;

    public DialogActionClickListener(InvoiceFilterFragment $owner, int $i) {
        type = $i;
        owner = $owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                owner.dismiss();
                break;
            case 1: {
                // The dialog is dismissed before the listener runs; with a null listener the
                // dialog still closes and the selection is not delivered anywhere.
                owner.dismiss();
                InvoiceFilterFragment.FilterListener listener = owner.getFilterListener();
                if (listener != null) {
                    listener.onFilterSelected(owner.selectedFilter);
                }
                break;
            }
            default:
                Intrinsics.checkNotNull(owner.binding);
                ((InvoiceFilterBinding) owner.binding).checkBox.setChecked(true);
                break;
        }
    }
}
