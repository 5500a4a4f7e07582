package pricing

import format.AmountFormatter
import extensions.formatPrice
import java.math.BigDecimal

/** The offer's price less its first period's discount, percent per cent (AmountFormatter's rule). */
@JvmName("applyDiscountTo")
fun String?.applyDiscount(percent: Int): BigDecimal = AmountFormatter.applyDiscount(this, percent)

fun applyDiscount(price: String?, percent: Int): BigDecimal = AmountFormatter.applyDiscount(price, percent)

/** A price in euros as text ("12.5" gives "12,50"), called as a plain function (extensions' String.formatPrice). */
fun formatPrice(price: String): String = price.formatPrice()
