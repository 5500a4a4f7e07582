package format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Prices of the toll offers, written in euros as the server sends them ("12.5" or "12,5"):
 * discounts, and text with two decimals.
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    private static BigDecimal parse(String price) {
        if (price == null || price.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(price.trim().replace(',', '.'));
    }

    /** An amount as typed (comma or point), e.g. "0,12" gives 0.12; empty gives 0. */
    public static float parseAmount(String amount) {
        return parse(amount).floatValue();
    }

    /** The price less percent per cent, e.g. "20" less 10 gives 18.00. */
    public static BigDecimal applyDiscount(String price, int percent) {
        BigDecimal full = parse(price);
        return full.subtract(full.multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100))).setScale(2, RoundingMode.HALF_EVEN);
    }

    /** Two decimals with a dot, e.g. "12.5" gives "12.50". */
    public static String formatAmount(String price) {
        return parse(price).setScale(2, RoundingMode.HALF_EVEN).toPlainString();
    }

    /** Two decimals the Italian way, e.g. "1234.5" gives "1.234,50". */
    public static String format(String price) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ITALY)).format(parse(price));
    }
}
