package bc

import extensions.formatPrice

/** A price in euros as shown, with the symbol after it as the app's amounts have it: "12" -> "12 €". */
fun String.formatWithEuroSymbol(): String = "${formatPrice()} €"
