/*
 * Factory for the lazy shortDateFormat. It builds a dd/MM/yy SimpleDateFormat with the ITALY
 * locale in the default time zone, so the year shows as its last two digits.
 */
package app.ui.util;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ShortItalianDateFormatHolder extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final ShortItalianDateFormatHolder INSTANCE = new ShortItalianDateFormatHolder();

    public ShortItalianDateFormatHolder() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("dd/MM/yy", Locale.ITALY);
    }
}
