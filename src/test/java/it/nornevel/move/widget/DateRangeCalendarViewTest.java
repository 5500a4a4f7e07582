package it.nornevel.move.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateRangeCalendarViewTest {

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }

    /** Taps the cell of the month grid (March shown) that holds the given day of March. */
    private static void tap(DateRangeCalendarView calendar, int dayOfMonth) {
        ViewGroup grid = (ViewGroup) calendar.getChildAt(1);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            Calendar date = (Calendar) cell.getTag();
            if (date.get(Calendar.DAY_OF_MONTH) == dayOfMonth && date.get(Calendar.MONTH) == Calendar.MARCH) {
                cell.performClick();
                return;
            }
        }
    }

    @Test
    public void aRangeIsTakenFromTwoTapsAndADayAfterTheMaximumIsRefused() {
        DateRangeCalendarView calendar = new DateRangeCalendarView(ApplicationProvider.getApplicationContext());
        List<String> heard = new ArrayList<>();
        calendar.setCalendarListener(new DateRangeCalendarView.CalendarListener() {
            @Override
            public void onDateRangeSelected(Calendar start, Calendar end) {
                heard.add("range " + start.get(Calendar.DAY_OF_MONTH) + "-" + end.get(Calendar.DAY_OF_MONTH));
            }

            @Override
            public void onDateSelected(Calendar date) {
                heard.add("date " + date.get(Calendar.DAY_OF_MONTH));
            }

            @Override
            public void onFirstDateSelected(Calendar date) {
            }

            @Override
            public void onTooltipChoiceSelection(Calendar date, int choice, boolean selected) {
            }

            @Override
            public void onTooltipOpen(DateRangeMonthView monthView, Calendar date) {
            }
        });
        calendar.setSingleDate(false);
        calendar.setMaximumDate(day(2024, Calendar.MARCH, 20));
        calendar.showMonth(day(2024, Calendar.MARCH, 1));

        tap(calendar, 12);
        tap(calendar, 5);   // earlier than the start: the range starts again from it
        tap(calendar, 25);  // after the maximum date: refused
        tap(calendar, 18);
        assertEquals(List.of("range 5-18"), heard);

        calendar.setSingleDate(true);
        tap(calendar, 3);
        assertEquals("date 3", heard.get(heard.size() - 1));
        assertTrue(calendar.getEndDate() == null);
    }
}
