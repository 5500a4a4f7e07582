/*
 * Wraps the listaTipologieIva string list, which Moshi leaves null when the key is missing.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class PosizioneIvaListResponse(
    @Json(name = "listaTipologieIva")
    var listaTipologieIva: List<String>? = null
)
