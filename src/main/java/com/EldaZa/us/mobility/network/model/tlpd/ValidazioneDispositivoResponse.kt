/*
 * Moshi maps the JSON reply into messaggio, dettaglio and numTentativiRimasti; a missing count
 * stays 0.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ValidazioneDispositivoResponse(
    @Json(name = "messaggio")
    var messaggio: String? = null,
    @Json(name = "dettaglio")
    var dettaglio: String? = null,
    @Json(name = "numTentativiRimasti")
    var numTentativiRimasti: Int = 0,
)
