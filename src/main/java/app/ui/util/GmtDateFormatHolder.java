/*
 * Factory given to LazyKt.lazy for defaultDateFormat. Each invoke builds a new GMT dd/MM/yyyy
 * format, and the Lazy keeps the first one it gets.
 */
package app.ui.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class GmtDateFormatHolder extends Lambda<GmtDateFormat> implements Function0<GmtDateFormat> {
    public static final GmtDateFormatHolder INSTANCE = new GmtDateFormatHolder();

    public GmtDateFormatHolder() {
        super(0);
    }

    @Override
    public final GmtDateFormat invoke() {
        return new GmtDateFormat("dd/MM/yyyy");
    }
}
