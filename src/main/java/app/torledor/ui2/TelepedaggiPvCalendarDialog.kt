/*
 * Shows a date picker dialog that works in single-date mode or range mode, depending on the
 * RANGE_SELECTION_KEY argument read in onCreate. onViewCreated sets the title and shows or hides
 * the range subtitle and the start and end fields. It also caps selectable dates at the current
 * moment and forwards calendar events to listener as dd/MM/yyyy strings. dateValue keeps the last
 * single date or the last range start. The confirm button sends dateValue through onDateSelected
 * and then closes the dialog.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core2.BaseDialogFragment
import app.binding.CalendarBinding
import it.nornevel.move.R
import it.nornevel.move.widget.DateRangeCalendarView
import java.text.SimpleDateFormat
import java.util.Calendar

class TelepedaggiPvCalendarDialog : BaseDialogFragment<ViewBinding>() {

    companion object {
        const val NO_VALUE: Int = 0
    }

    interface CalendarListener {
        fun onDateSelected(date: String)
        fun onRangeSelected(startDate: String, endDate: String)
    }

    /**
     * Set by the caller; while it is null, every selection is simply dropped.
     */
    @JvmField var listener: CalendarListener? = null
    /**
     * Holds the last single date or the start of the last range, formatted as dd/MM/yyyy. While it
     * is null, confirm only closes the dialog.
     */
    @JvmField var dateValue: String? = null
    @JvmField var rangeSelection: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return CalendarBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)

        // If the arguments or the key are missing, the dialog uses single-date mode.
        rangeSelection = arguments?.getBoolean("RANGE_SELECTION_KEY") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!! as CalendarBinding) {

            if (rangeSelection) {
                telepedaggipvCalendarTitle.text = getString(R.string.telepedaggipv_filtra_movimenti_calendar_title)
                telepedaggipvCalendarCalendarView.setSingleDate(false)
                // Both modes stop selection at the current moment, so future dates cannot be
                // picked.
                telepedaggipvCalendarCalendarView.setMaximumDate(Calendar.getInstance())
                telepedaggipvCalendarSubTitle.visibility = View.VISIBLE
                telepedaggipvCalendarStartDateLayout.visibility = View.VISIBLE
                telepedaggipvCalendarEndDateLayout.visibility = View.VISIBLE
            } else {
                telepedaggipvCalendarCalendarView.setMaximumDate(Calendar.getInstance())
                telepedaggipvCalendarTitle.text = getString(R.string.telepedaggipv_seleziona_data_pedaggio)
                telepedaggipvCalendarCalendarView.setSingleDate(true)
                telepedaggipvCalendarSubTitle.visibility = View.GONE
                telepedaggipvCalendarStartDateLayout.visibility = View.GONE
                telepedaggipvCalendarEndDateLayout.visibility = View.GONE


            }

            telepedaggipvCalendarCalendarView.setCalendarListener(object : DateRangeCalendarView.CalendarListener {

                // Range selection notifies the listener at once, and each date is shown in its
                // field.
                override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                    // Each format call builds a new SimpleDateFormat with the device's default
                    // locale. The end date is shown but not stored, so only the start survives in
                    // dateValue.
                    telepedaggipvCalendarEndDate.text = SimpleDateFormat("dd/MM/yyyy").format(endDate.timeInMillis)
                    dateValue = SimpleDateFormat("dd/MM/yyyy").format(startDate.timeInMillis)
                    telepedaggipvCalendarStartDate.text = dateValue
                    listener?.onRangeSelected(SimpleDateFormat("dd/MM/yyyy").format(startDate.timeInMillis), SimpleDateFormat("dd/MM/yyyy").format(endDate.timeInMillis))

                }

                // A range's first day is the range of that day until its last is tapped, so a day
                // tapped and confirmed reaches the caller.
                override fun onFirstDateSelected(date: Calendar) {
                    onDateRangeSelected(date, date)
                }

                override fun onDateSelected(date: Calendar) {
                    dateValue = SimpleDateFormat("dd/MM/yyyy").format(date.timeInMillis)
                    listener?.onDateSelected(SimpleDateFormat("dd/MM/yyyy").format(date.timeInMillis))
                }

            })


            // In range mode, confirm reports only the range start, through onDateSelected.
            // onRangeSelected has already been sent during picking, so the listener receives both
            // calls.
            telepedaggipvCalendarConfirmButton.setOnClickListener {
                dateValue?.let {
                    listener?.onDateSelected(it)
                }
                dismiss()
            }

            // Closes the dialog without notifying the listener.
            telepedaggipvCalendarCloseButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
