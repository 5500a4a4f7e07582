/*
 * A SimpleDateFormat in the default locale with its time zone fixed to GMT; MonthYearFormatHolder
 * uses it for the month-and-year pattern.
 */
package app.ui.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class GmtPatternFormat extends SimpleDateFormat {
    public GmtPatternFormat(String pattern) {
        super(pattern, Locale.getDefault());
        setTimeZone(TimeZone.getTimeZone("GMT"));
    }
}
