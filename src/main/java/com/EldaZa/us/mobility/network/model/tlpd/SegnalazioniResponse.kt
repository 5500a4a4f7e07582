/*
 * Moshi-mapped reply with a report list and a separate list of state strings.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class SegnalazioniResponse(
    @Json(name = "segnalazioni")
    var segnalazioni: List<SegnalazioneDettaglioResponse>? = null,
    @Json(name = "stati")
    var stati: List<String>? = null
)
