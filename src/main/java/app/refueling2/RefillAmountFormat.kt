package app.refueling2

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/** A refill's amount (a decimal text) in its currency, as the done screen shows it; "N/A" when unreadable. */
fun formatRefillAmount(amount: String?, currency: Currency): String = runCatching {
    NumberFormat.getCurrencyInstance().apply { this.currency = currency }.format(BigDecimal(amount))
}.getOrNull() ?: "N/A"
