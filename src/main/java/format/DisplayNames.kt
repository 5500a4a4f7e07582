package format

import app.core2.PhoneValidator

/** A name as the lists show it: each word capitalised, the rest lower case; null shows empty. */
fun String?.formatDisplayName(): String = PhoneValidator.normalizeName(this ?: "")
