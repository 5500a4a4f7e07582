/*
 * Routes a click to the Toolbar's static left, right or logo dispatch method, picked by the kind
 * set at construction, passing the toolbar and the clicked view.
 */
package it.nornevel.move.widget;

import android.view.View;

/**
 * Click listener that dispatches left / right / logo clicks to the
 * {@link Toolbar}.
 */
public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Toolbar target;

    public ToolbarActionClickListener(Toolbar target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is left, 1 is right, and any other value is the logo.
        switch (kind) {
            case 0 -> Toolbar.dispatchLeftPressed(target, view);
            case 1 -> Toolbar.dispatchRightPressed(target, view);
            default -> Toolbar.dispatchLogoPressed(target, view);
        }
    }
}
