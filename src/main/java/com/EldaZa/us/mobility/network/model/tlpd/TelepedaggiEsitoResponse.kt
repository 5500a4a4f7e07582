/*
 * Moshi-mapped result holding a message, a detail text and an integer code.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TelepedaggiEsitoResponse(
    @Json(name = "messaggio") var messaggio: String? = null,
    @Json(name = "codice") var codice: Int = 0,
    @Json(name = "dettaglio") var dettaglio: String? = null
)
