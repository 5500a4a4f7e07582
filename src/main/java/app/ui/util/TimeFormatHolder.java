/*
 * Factory for the lazy timeFormat. It builds a 24-hour HH:mm SimpleDateFormat with the ITALY
 * locale in the default time zone.
 */
package app.ui.util;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeFormatHolder extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final TimeFormatHolder INSTANCE = new TimeFormatHolder();

    public TimeFormatHolder() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("HH:mm", Locale.ITALY);
    }
}
