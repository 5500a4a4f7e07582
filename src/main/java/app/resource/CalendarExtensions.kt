package app.resource

import java.util.Calendar

/** Moves the calendar to the given time of its day, at the start of that minute. */
fun Calendar.setHourAndMinute(hour: Int, minute: Int) {
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
