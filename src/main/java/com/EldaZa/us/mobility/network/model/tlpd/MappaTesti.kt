/*
 * Moshi-mapped text block with a title, a body and an extra text, each read from its matching JSON
 * key.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every field is nullable, so absent keys stay null.
 */
data class MappaTesti(
    @Json(name = "titolo")
    var titolo: String? = null,
    @Json(name = "testo")
    var testo: String? = null,
    @Json(name = "testoAggiuntivo")
    var testoAggiuntivo: String? = null
)
