/*
 * Copies the calendar widget's selections into the calendar dialog. A full range fills the start
 * and end fields, a first tap fills both fields with the same day, and a single-date pick is
 * stored in the dialog's dateValue without being displayed. Every date is formatted as two-digit
 * day, two-digit month and four-digit year in the Italian locale. The tooltip callbacks do
 * nothing.
 */
package app.torledor.ui2;

import it.nornevel.move.widget.DateRangeCalendarView;
import it.nornevel.move.widget.DateRangeMonthView;

import androidx.viewbinding.ViewBinding;

import app.binding.CalendarBinding;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarRangeListener implements DateRangeCalendarView.CalendarListener {

    public final TelepedaggiPvCalendarDialog fragment;

    public CalendarRangeListener(TelepedaggiPvCalendarDialog telepedaggiPvCalendarDialog) {
        this.fragment = telepedaggiPvCalendarDialog;
    }

    @Override // it.nornevel.move.widget.DateRangeCalendarView.CalendarListener
    public void onDateRangeSelected(Calendar calendar, Calendar calendar2) {
        // A range with either end missing is ignored, so both fields keep their earlier text.
        if (calendar2 == null || calendar == null) {
            return;
        }
        // The binding is fetched and null-checked before each write. If the dialog's view binding
        // is gone, the check throws instead of writing.
        ViewBinding binding = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        ((CalendarBinding) binding).telepedaggipvCalendarStartDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(calendar.getTime()));
        ViewBinding binding2 = this.fragment.getBinding();
        Intrinsics.checkNotNull(binding2);
        ((CalendarBinding) binding2).telepedaggipvCalendarEndDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(calendar2.getTime()));
    }

    @Override // it.nornevel.move.widget.DateRangeCalendarView.CalendarListener
    public void onTooltipChoiceSelection(Calendar calendar, int i11, boolean z11) {
    }

    @Override // it.nornevel.move.widget.DateRangeCalendarView.CalendarListener
    public void onTooltipOpen(DateRangeMonthView dateRangeMonthView, Calendar calendar) {
    }

    @Override // it.nornevel.move.widget.DateRangeCalendarView.CalendarListener
    public void onFirstDateSelected(Calendar calendar) {
        // Start and end get the same text, so the fields show a one-day range until the second
        // date arrives.
        if (calendar != null) {
            String format = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(calendar.getTime());
            ViewBinding binding = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            ((CalendarBinding) binding).telepedaggipvCalendarStartDate.setText(format);
            ViewBinding binding2 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding2);
            ((CalendarBinding) binding2).telepedaggipvCalendarEndDate.setText(format);
        }
    }

    @Override // it.nornevel.move.widget.DateRangeCalendarView.CalendarListener
    public void onDateSelected(Calendar calendar) {
        if (calendar != null) {
            // The value is only stored on the dialog; nothing on screen changes here.
            this.fragment.dateValue = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(calendar.getTime());
        }
    }
}
