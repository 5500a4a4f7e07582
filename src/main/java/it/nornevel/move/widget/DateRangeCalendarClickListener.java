/*
 * Routes a click to the DateRangeCalendarView's static previous-month or next-month handler,
 * picked by the kind fixed at construction, along with the clicked view.
 */
package it.nornevel.move.widget;

import android.view.View;

/**
 * Click listener for the calendar's navigation controls.
 */
public final class DateRangeCalendarClickListener implements View.OnClickListener {

    public final int kind;
    public final DateRangeCalendarView target;

    public DateRangeCalendarClickListener(DateRangeCalendarView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls the previous-month handler; any other value calls the next-month one.
        switch (kind) {
            case 0 -> DateRangeCalendarView.onPreviousMonthClicked(target, view);
            default -> DateRangeCalendarView.onNextMonthClicked(target, view);
        }
    }
}
