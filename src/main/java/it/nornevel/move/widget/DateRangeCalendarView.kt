package it.nornevel.move.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A calendar that picks one date, or a range of dates (setSingleDate(false)): a header with the
 * month and the previous/next arrows over a DateRangeMonthView. In range mode the first tap sets
 * the start, a tap on the same day or a later one the end (the listener then hears the range), a
 * tap on an earlier day starts again from it. Days after the maximum date can't be chosen.
 */
class DateRangeCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface CalendarListener {
        fun onDateRangeSelected(startDate: Calendar, endDate: Calendar)
        fun onDateSelected(date: Calendar)

        /** In range mode, the first day of a new range, before its end is chosen. */
        fun onFirstDateSelected(date: Calendar) {}

        /** A choice on a day's tooltip, and a tooltip opening: this calendar shows none. */
        fun onTooltipChoiceSelection(date: Calendar, choice: Int, selected: Boolean) {}
        fun onTooltipOpen(monthView: DateRangeMonthView, date: Calendar) {}
    }

    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val monthView = DateRangeMonthView(context).also { it.calendarView = this }
    private var month: Calendar = Calendar.getInstance()
    private var singleDate = false
    private var maximumDate: Calendar? = null
    private var listener: CalendarListener? = null

    /** The chosen start (or the date, in single mode) and end. */
    var startDate: Calendar? = null
        private set
    var endDate: Calendar? = null
        private set

    init {
        orientation = VERTICAL
        val header = LinearLayout(context).apply { orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        header.addView(TextView(context).apply {
            text = "‹"
            setPadding(32, 16, 32, 16)
            setOnClickListener(DateRangeCalendarClickListener(this@DateRangeCalendarView, 0))
        })
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(TextView(context).apply {
            text = "›"
            setPadding(32, 16, 32, 16)
            setOnClickListener(DateRangeCalendarClickListener(this@DateRangeCalendarView, 1))
        })
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(monthView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        redraw()
    }

    fun setSingleDate(singleDate: Boolean) {
        this.singleDate = singleDate
        startDate = null
        endDate = null
        redraw()
    }

    fun setMaximumDate(maximumDate: Calendar?) {
        this.maximumDate = maximumDate
        redraw()
    }

    fun setCalendarListener(listener: CalendarListener?) {
        this.listener = listener
    }

    /** The month shown: the one holding [day]. */
    fun showMonth(day: Calendar) {
        month = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        redraw()
    }

    /** A tap on [day]: chooses it as said above and tells the listener. */
    fun selectDay(day: Calendar) {
        val max = maximumDate
        if (max != null && DateRangeMonthView.isAfterDay(day, max)) return
        val start = startDate
        when {
            singleDate -> {
                startDate = day
                endDate = null
                listener?.onDateSelected(day)
            }
            start == null || endDate != null || day.before(start) && !DateRangeMonthView.sameDay(day, start) -> {
                startDate = day
                endDate = null
                listener?.onFirstDateSelected(day)
            }
            else -> {
                endDate = day
                listener?.onDateRangeSelected(start, day)
            }
        }
        redraw()
    }

    private fun redraw() {
        title.text = SimpleDateFormat("MMMM yyyy", Locale.ITALY).format(month.time)
        monthView.drawMonth(month, startDate, endDate, maximumDate)
    }

    companion object {
        @JvmStatic
        fun onPreviousMonthClicked(view: DateRangeCalendarView, clicked: android.view.View?) {
            view.showMonth((view.month.clone() as Calendar).apply { add(Calendar.MONTH, -1) })
        }

        /** The next month, unless it starts after the maximum date. */
        @JvmStatic
        fun onNextMonthClicked(view: DateRangeCalendarView, clicked: android.view.View?) {
            val next = (view.month.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
            val max = view.maximumDate
            if (max != null && DateRangeMonthView.isAfterDay(next, max)) return
            view.showMonth(next)
        }
    }
}
