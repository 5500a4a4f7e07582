/*
 * Renders a BigDecimal with toString and replaces every occurrence of commaChar with
 * thousandsSeparator. The boolean is passed to replace as its ignore-case flag.
 */
package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.math.BigDecimal;

public final class DecimalFormatter {
    public static String format(BigDecimal value, String valueStr, String commaChar, String thousandsSeparator, boolean isNegative, int i) {
        String inputString = value.toString();
        Intrinsics.checkNotNullExpressionValue(inputString, valueStr);
        return StringsKt.replace(inputString, commaChar, thousandsSeparator, isNegative);
    }
}
