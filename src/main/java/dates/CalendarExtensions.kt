package dates

import app.ui.util.FormatUtils
import java.util.Calendar

/** Sets the hour of day and the minute in place (BluLinesParkingFragment's latest end, tomorrow 23:45). */
fun Calendar.setTimeOfDay(hour: Int, minute: Int): Calendar = FormatUtils.setTimeOfDay(this, hour, minute)
