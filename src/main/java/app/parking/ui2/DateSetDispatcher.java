/*
 * Writes the date chosen in a DatePickerDialog into the calendar of one of two fragments, chosen
 * by the constructor used. Only year, month and day are set, so the time of day already in the
 * calendar is kept. On the extension screen the date display is then refreshed and the extension
 * confirmed. On the blue-lines parking screen the selection may first be moved an hour ahead, and
 * then the label and parking state are refreshed.
 */
package app.parking.ui2;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import app.ui.util.FormatUtils;

public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    /**
     * Set only by the constructors: 0 for StrisceBluExtendParkingFragment and 1 for
     * BluLinesParkingFragment. Any value other than 0 takes the default branch.
     */
    public final int switching_field;
    public final Object target;

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.switching_field) {
            case 0:
                StrisceBluExtendParkingFragment this$0 = (StrisceBluExtendParkingFragment) this.target;
                int i4 = StrisceBluExtendParkingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Calendar c = this$0.currentCalendar;
                Intrinsics.checkNotNullExpressionValue(c, "currentCalendar");
            {
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month arrives
                // zero-based from the picker and is stored as it is.
                c.set(1, i);
                c.set(2, i2);
                c.set(5, i3);
            }

            // The calendar is updated first so that the display and the confirmation both read the
            // new date.
            this$0.updateDateDisplay();
            this$0.confirmExtension();
            return;

            default:
                BluLinesParkingFragment this$02 = (BluLinesParkingFragment) this.target;
                BluLinesParkingFragment.Companion companion = BluLinesParkingFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
            {
                Calendar c2 = this$02.calendar;
                Intrinsics.checkNotNullExpressionValue(c2, "currentCalendar");
                c2.set(1, i);
                c2.set(2, i2);
                c2.set(5, i3);
            }

            // a selection equal to the current date and time is moved one hour ahead
            if (Intrinsics.areEqual(FormatUtils.formatItalianDate(new Date()), FormatUtils.formatItalianDate(this$02.calendar.getTime())) && Intrinsics.areEqual(FormatUtils.formatTime(new Date()), FormatUtils.formatTime(this$02.calendar.getTime()))) {
                // Field 10 is Calendar.HOUR, so a date and time that matches now in both formatted
                // forms is pushed one hour later before the label is drawn.
                this$02.calendar.add(10, 1);
            }
            this$02.updateDateLabel();
            // The parking state is refreshed after the label so it sees the calendar after any
            // one-hour shift.
            this$02.refreshParkingState();
            return;
        }
    }

    public DateSetDispatcher(StrisceBluExtendParkingFragment target) {
        this.switching_field = 0;
        this.target = target;
    }

    public DateSetDispatcher(BluLinesParkingFragment target) {
        this.switching_field = 1;
        this.target = target;
    }
}
