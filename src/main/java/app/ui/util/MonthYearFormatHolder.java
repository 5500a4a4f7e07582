/*
 * Factory for the lazy monthYearFormat. It builds a GMT format with the pattern MMMM yyyy, which
 * prints the full month name in the default locale followed by the year.
 */
package app.ui.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class MonthYearFormatHolder extends Lambda<GmtPatternFormat> implements Function0<GmtPatternFormat> {
    public static final MonthYearFormatHolder INSTANCE = new MonthYearFormatHolder();

    public MonthYearFormatHolder() {
        super(0);
    }

    @Override
    public final GmtPatternFormat invoke() {
        return new GmtPatternFormat("MMMM yyyy");
    }
}
