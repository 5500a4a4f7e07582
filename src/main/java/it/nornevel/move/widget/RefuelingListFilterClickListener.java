/*
 * Routes clicks on a RefuelingListFilterView to its static save or clear handler, picked by the
 * kind fixed at construction, passing the view clicked.
 */
package it.nornevel.move.widget;

import android.view.View;

/**
 * Click listener for the Save / Clear targets of
 * {@link RefuelingListFilterView}.
 */
public final class RefuelingListFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final RefuelingListFilterView target;

    public RefuelingListFilterClickListener(RefuelingListFilterView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls handleSaveClick; every other value calls handleClearClick.
        switch (kind) {
            case 0 -> RefuelingListFilterView.handleSaveClick(target, view);
            default -> RefuelingListFilterView.handleClearClick(target, view);
        }
    }
}
