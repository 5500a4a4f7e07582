package it.nornevel.move.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import java.util.Calendar

/**
 * One month of DateRangeCalendarView: a grid of seven columns, Monday first, with the days of the
 * neighbouring months that fill the first and last week shown greyed. A tap on a day goes to the
 * calendar (DateRangeMonthDayClickListener): kind 0 a day of this month, 1 the selected day, 2 a
 * day of the month before or after.
 */
class DateRangeMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    internal var calendarView: DateRangeCalendarView? = null

    init {
        columnCount = 7
        setOnClickListener(DateRangeMonthViewClickListener(this, 0))
    }

    /** Draws the month holding [month], marking the selection and the days after [maximumDate]. */
    fun drawMonth(month: Calendar, start: Calendar?, end: Calendar?, maximumDate: Calendar?) {
        removeAllViews()
        val day = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Back to the Monday of the first week.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7))
        for (cell in 0 until 42) {
            val date = day.clone() as Calendar
            val inMonth = date.get(Calendar.MONTH) == month.get(Calendar.MONTH)
            val selected = sameDay(date, start) || sameDay(date, end)
            val inRange = start != null && end != null && date.after(start) && date.before(end)
            val allowed = maximumDate == null || !isAfterDay(date, maximumDate)
            addView(TextView(context).apply {
                text = date.get(Calendar.DAY_OF_MONTH).toString()
                gravity = Gravity.CENTER
                minHeight = (40 * resources.displayMetrics.density).toInt()
                layoutParams = LayoutParams(spec(cell / 7), spec(cell % 7, 1f)).apply { width = 0 }
                setTextColor(
                    when {
                        !allowed -> Color.LTGRAY
                        selected -> Color.WHITE
                        !inMonth -> Color.GRAY
                        else -> Color.BLACK
                    }
                )
                setBackgroundColor(
                    when {
                        selected -> Color.rgb(30, 90, 168)
                        inRange -> Color.rgb(214, 228, 245)
                        else -> Color.TRANSPARENT
                    }
                )
                isEnabled = allowed
                tag = date
                val kind = if (selected) 1 else if (inMonth) 0 else 2
                setOnClickListener(DateRangeMonthDayClickListener(this@DateRangeMonthView, date, kind))
            })
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    companion object {
        internal fun sameDay(a: Calendar, b: Calendar?): Boolean = b != null &&
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

        internal fun isAfterDay(a: Calendar, b: Calendar): Boolean =
            a.get(Calendar.YEAR) > b.get(Calendar.YEAR) ||
                (a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) > b.get(Calendar.DAY_OF_YEAR))

        /** A day of the month shown was tapped. */
        @JvmStatic
        fun onDayClicked(view: DateRangeMonthView, day: Calendar, clicked: android.view.View?) {
            view.calendarView?.selectDay(day)
        }

        /** The selected day was tapped again. */
        @JvmStatic
        fun onSelectedDayClicked(view: DateRangeMonthView, day: Calendar, clicked: android.view.View?) {
            view.calendarView?.selectDay(day)
        }

        /** A day of the month before or after was tapped: that month is shown and the day taken. */
        @JvmStatic
        fun onOtherDayClicked(view: DateRangeMonthView, day: Calendar, clicked: android.view.View?) {
            view.calendarView?.showMonth(day)
            view.calendarView?.selectDay(day)
        }

        /** A tap beside the days: nothing to choose. */
        @JvmStatic
        fun onMonthViewClicked(view: DateRangeMonthView, clicked: android.view.View?) {
        }
    }
}
