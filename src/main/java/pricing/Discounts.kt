package pricing

import format.AmountFormatter
import java.math.BigDecimal

/** The offer's price less its first period's discount, percent per cent (AmountFormatter's rule). */
@JvmName("applyDiscountTo")
fun String?.applyDiscount(percent: Int): BigDecimal = AmountFormatter.applyDiscount(this, percent)

fun applyDiscount(price: String?, percent: Int): BigDecimal = AmountFormatter.applyDiscount(price, percent)
