package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Request body for the IBAN validation,
 * with the IBAN and the two transfer amounts
 **/
data class ValidazioneIbanRequest(
    @Json(name = "iban")
    var iban: String? = null,
    @Json(name = "importo1")
    var importoBonifico1: Float? = null,
    @Json(name = "importo2")
    var importoBonifico2: Float? = null
)
