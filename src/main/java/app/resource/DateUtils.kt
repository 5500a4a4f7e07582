package app.resource

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates as the screens show them (dd/MM/yyyy, HH:mm) and as the server sends them (ISO,
 * yyyy-MM-dd'T'HH:mm:ss). A text that does not parse gives an empty text, or 0 as a time.
 */
object DateUtils {

    private val ITALY = Locale.ITALY
    private val SERVER_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /** dd/MM/yyyy, the date as shown. */
    @JvmField
    val dateFormat: Lazy<DateFormat> = lazy { SimpleDateFormat("dd/MM/yyyy", ITALY) }

    /** dd/MM/yy, the short date as shown. */
    @JvmField
    val shortDateFormat: Lazy<DateFormat> = lazy { SimpleDateFormat("dd/MM/yy", ITALY) }

    /** A date as typed: dd/MM/yyyy. */
    @JvmField
    val datePattern = Regex("^\\d{2}/\\d{2}/\\d{4}$")

    private fun parseServer(date: String?): Date? {
        if (date.isNullOrBlank()) return null
        for (pattern in SERVER_PATTERNS) {
            try {
                return SimpleDateFormat(pattern, ITALY).apply { isLenient = false }.parse(date.trim())
            } catch (e: ParseException) {
                // next pattern
            } catch (e: IllegalArgumentException) {
                // next pattern
            }
        }
        return null
    }

    /** A server date, or a date as shown, as dd/MM/yyyy. */
    @JvmStatic
    fun formatDate(date: String?): String = format(date, SimpleDateFormat("dd/MM/yyyy", ITALY).apply { isLenient = false })
        ?.let { dateFormat.value.format(it) } ?: ""

    /** A date as shown (dd/MM/yyyy) as the server takes it (yyyy-MM-dd): the filters' and support form's dates. */
    @JvmStatic
    fun toServerDate(date: String?): String = format(date, SimpleDateFormat("dd/MM/yyyy", ITALY).apply { isLenient = false })
        ?.let { SimpleDateFormat("yyyy-MM-dd", ITALY).format(it) } ?: ""

    /** A server date as its date (dd/MM/yyyy) and its time (HH:mm); both empty when it does not parse. */
    @JvmStatic
    fun formatDateTime(date: String?): Pair<String, String> = parseServer(date)
        ?.let { Pair(dateFormat.value.format(it), SimpleDateFormat("HH:mm", ITALY).format(it)) } ?: Pair("", "")

    /** A time in millis as the date shown (dd/MM/yyyy). */
    @JvmStatic
    fun formatDate(millis: Long): String = dateFormat.value.format(Date(millis))

    /** A server date read in the given format (or a server pattern); null when it reads in none. */
    @JvmStatic
    fun format(xmlSegnalationRequestDate: String?, format: DateFormat): Date? =
        try { xmlSegnalationRequestDate?.let { format.parse(it.trim()) } } catch (e: ParseException) { null }
            ?: parseServer(xmlSegnalationRequestDate)

    @JvmStatic
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, ITALY).format(Date(millis))

    /** A time as a date in the pattern, or with no pattern as a countdown (HH:mm:ss). */
    @JvmStatic
    @JvmOverloads
    fun formatMillis(millis: Long, pattern: String? = null): String =
        if (pattern == null) formatTime(millis) else format(millis, pattern)

    /** A length of time as HH:mm:ss. */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        return String.format(ITALY, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** A length of time in hours and minutes, as 1h 05m (or 05m under an hour). */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(millis))
        return if (minutes >= 60) String.format(ITALY, "%dh %02dm", minutes / 60, minutes % 60)
        else String.format(ITALY, "%02dm", minutes)
    }

    /**
     * A time as the payments list asks for its range (yyyy-MM-dd HH:mm, as the history's first load
     * sends it); empty for none.
     */
    @JvmStatic
    fun formatTimestamp(millis: Long?): String = millis?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", ITALY).format(Date(it)) } ?: ""

    @JvmStatic
    fun parseDate(text: String?, format: DateFormat): Date? = try {
        text?.let { format.parse(it) }
    } catch (e: ParseException) {
        null
    }

    @JvmStatic
    fun parseToMillis(text: String, pattern: String): Long =
        parseDate(text, SimpleDateFormat(pattern, ITALY))?.time ?: 0L

    @JvmStatic
    fun dateStringToLong(text: String, pattern: String): Long = parseToMillis(text, pattern)

    @JvmStatic
    fun parseToCalendar(text: String, pattern: String): Calendar =
        Calendar.getInstance().apply { timeInMillis = parseToMillis(text, pattern) }
}
