package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time stamps of analytics actions, e.g. "2024-03-05 14:07:09". */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALY).format(new Date(timeMillis));
    }
}
