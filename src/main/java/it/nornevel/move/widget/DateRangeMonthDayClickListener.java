/*
 * Ties a day cell's Calendar and a DateRangeMonthView to a click, and on each click hands both,
 * plus the clicked view, to one of three static month-view handlers picked by kind.
 */
package it.nornevel.move.widget;

import android.view.View;

import java.util.Calendar;

/**
 * Click listener for a day cell; passes the cell's {@link Calendar} day to
 * the month view.
 */
public final class DateRangeMonthDayClickListener implements View.OnClickListener {

    public final int kind;
    public final DateRangeMonthView target;
    /**
     * Stored as given, so the same Calendar instance reaches every call.
     */
    public final Calendar calendar;

    public DateRangeMonthDayClickListener(DateRangeMonthView target,
                                          Calendar calendar, int kind) {
        this.kind = kind;
        this.target = target;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the plain day handler, 1 the selected-day handler, and any other value the
        // other-day handler.
        switch (kind) {
            case 0 -> DateRangeMonthView.onDayClicked(target, calendar, view);
            case 1 -> DateRangeMonthView.onSelectedDayClicked(target, calendar, view);
            default -> DateRangeMonthView.onOtherDayClicked(target, calendar, view);
        }
    }
}
