/*
 * A SimpleDateFormat fixed to GMT in the default locale, so its output does not shift with the
 * device's time zone.
 */
package app.ui.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class GmtDateFormat extends SimpleDateFormat {
    public GmtDateFormat(String pattern) {
        super(pattern, Locale.getDefault());
        setTimeZone(TimeZone.getTimeZone("GMT"));
    }
}
