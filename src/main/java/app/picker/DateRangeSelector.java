/*
 * Keeps a list of chosen Calendar days along with optional start and end dates. isSameDay compares
 * days by formatting them as eight-digit numbers.
 */
package app.picker;

import android.app.Activity;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class DateRangeSelector {
    public View view;

    /**
     * Static, so every instance shares one formatter; it formats in the default time zone,
     * whatever zone each Calendar carries.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    public final List<Calendar> selectedDates = new ArrayList<>();
    public Calendar endDate;

    public Calendar startDate;
    public Activity activity;

    public DateRangeSelector() {
        new ArrayList<>();
    }

    public final void addDate(Calendar date) {
        this.selectedDates.add(date);
    }

    // Compares the calendar day (yyyyMMdd) of the start date with the given date.
    public final boolean isSameDay(Calendar date) {
        Calendar calendar = this.startDate;
        if (calendar == null) {
            return false;
        }
        String format = dateFormat.format(calendar.getTime());
        String format2 = dateFormat.format(date.getTime());
        // Equal yyyyMMdd numbers mean the same year, month and day, whatever the time of day.
        Long startDay = Long.valueOf(format);
        return startDay.equals(Long.valueOf(format2));
    }

    public final void removeDate(Calendar date) {
        // Matches by Calendar.equals, which compares time and calendar settings; only the first
        // equal entry is removed.
        this.selectedDates.remove(date);
    }
}
