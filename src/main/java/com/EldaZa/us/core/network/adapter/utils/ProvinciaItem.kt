package com.EldaZa.us.core.network.adapter.utils

/**
 * A province offered in the address form: its name and its code (the two-letter abbreviation).
 */
data class ProvinciaItem(
    val nome: String,
    val codice: String
)
