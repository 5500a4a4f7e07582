package app.dialog;

import a6.l0_2;

import java.math.BigDecimal;

public final class DecimalFormatter {
    public static String format(BigDecimal value, String valueStr, String commaChar, String thousandsSeparator, boolean isNegative, int i) {
        String inputString = value.toString();
        l0_2.d(inputString, valueStr);
        return ql.l_2.N(inputString, commaChar, thousandsSeparator, isNegative, i);
    }
}
