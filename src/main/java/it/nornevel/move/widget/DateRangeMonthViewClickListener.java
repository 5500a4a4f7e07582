/*
 * Forwards every click to DateRangeMonthView.onMonthViewClicked with the stored month view and the
 * clicked view.
 */
package it.nornevel.move.widget;

import android.view.View;

/**
 * Click listener for the month view.
 */
public final class DateRangeMonthViewClickListener implements View.OnClickListener {

    public final int kind;
    public final DateRangeMonthView target;

    public DateRangeMonthViewClickListener(DateRangeMonthView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so the kind value never changes the outcome.
        switch (kind) {
            default -> DateRangeMonthView.onMonthViewClicked(target, view);
        }
    }
}
