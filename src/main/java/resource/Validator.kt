package resource

/**
 * Checks on what the user types in the sale flow.
 */
class Validator {
    companion object {
        /**
         * An IBAN as ISO 13616 defines it: two letters of country, two check digits and up to 30
         * letters or digits (spaces ignored, any case), whose check digits hold: with the first
         * four characters moved to the end and each letter read as a number (A = 10 ... Z = 35),
         * the number leaves 1 when divided by 97.
         */
        fun isValidIban(iban: String): Boolean {
            val text = iban.replace(" ", "").uppercase()
            if (!text.matches(Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}"))) return false
            val rearranged = text.substring(4) + text.substring(0, 4)
            var remainder = 0
            for (c in rearranged) {
                val value = if (c.isDigit()) c - '0' else c - 'A' + 10
                remainder = if (value >= 10) (remainder * 100 + value) % 97 else (remainder * 10 + value) % 97
            }
            return remainder == 1
        }
    }
}
