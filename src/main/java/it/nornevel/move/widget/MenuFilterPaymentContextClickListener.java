/*
 * Sends clicks on the from and to date fields of a MenuFilterPaymentView to the matching static
 * handler, along with a Context held since construction and the clicked view.
 */
package it.nornevel.move.widget;

import android.content.Context;
import android.view.View;

/**
 * Click listener for the "from" / "to" date fields; passes a {@link Context}
 * to the handler.
 */
public final class MenuFilterPaymentContextClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuFilterPaymentView target;
    /**
     * Held for the listener's whole life, so the same Context goes to every click.
     */
    public final Context context;

    public MenuFilterPaymentContextClickListener(MenuFilterPaymentView target,
                                                 Context context, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls the from-date handler; any other value calls the to-date one.
        switch (kind) {
            case 0 -> MenuFilterPaymentView.onFromDateClicked(target, context, view);
            default -> MenuFilterPaymentView.onToDateClicked(target, context, view);
        }
    }
}
