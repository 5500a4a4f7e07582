package com.EldaZa.us.core.network.adapter.utils

/**
 * A municipality offered in the address form: its name and its code.
 */
data class ComuneItem(
    val nome: String,
    val codice: String
)
