/*
 * Factory for the lazy italianDateFormat. It builds a dd/MM/yyyy SimpleDateFormat with the ITALY
 * locale in the default time zone, unlike the GMT-based defaultDateFormat.
 */
package app.ui.util;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ItalianDateFormatHolder extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final ItalianDateFormatHolder INSTANCE = new ItalianDateFormatHolder();

    public ItalianDateFormatHolder() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);
    }
}
