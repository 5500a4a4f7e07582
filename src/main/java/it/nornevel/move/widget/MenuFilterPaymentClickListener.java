/*
 * Routes clicks to one of three static MenuFilterPaymentView handlers, for all services, save or
 * clear filter, passing the stored view and the clicked view.
 */
package it.nornevel.move.widget;

import android.view.View;

/**
 * Click listener that dispatches to a handler of {@link MenuFilterPaymentView}.
 */
public final class MenuFilterPaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuFilterPaymentView target;

    public MenuFilterPaymentClickListener(MenuFilterPaymentView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is all services, 1 is save, and any other value is clear filter.
        switch (kind) {
            case 0 -> MenuFilterPaymentView.onAllServicesClicked(target, view);
            case 1 -> MenuFilterPaymentView.onSaveClicked(target, view);
            default -> MenuFilterPaymentView.onClearFilterClicked(target, view);
        }
    }
}
