/*
 * Moshi model holding a tipologia string and, under documenti, a list of
 * DettaglioDocumentoResponse objects. Moshi omits null fields by default.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class PosizioneIvaRequest(
    @Json(name = "documenti")
    var documenti: List<DettaglioDocumentoResponse>? = null,
    @Json(name = "tipologia")
    var tipologia: String? = null
)
