package app.mapping

import java.util.Calendar

/** Date helpers for the parking and vehicle states (the plate's car tax expiry in EventDispatcher). */
object ParkingStateMapper {

    /**
     * The first day of [month] (1 to 12, as the plates keep their tax month) in [year]; only its
     * month and year are read.
     */
    @JvmStatic
    fun calendarOf(year: Int, month: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, 1)
    }

    /** The same for a 0-based [month] (Calendar's count, as account2.ClickDispatcher kind 17 reads the spinners). */
    @JvmStatic
    fun buildCalendar(year: Int, month: Int): Calendar = calendarOf(year, month + 1)
}
