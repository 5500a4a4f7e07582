package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Response of the IBAN validation
 **/
data class ValidazioneIbanResponse(

    @Json(name = "iban")
    var iban: String? = null,
    @Json(name = "ibanValido")
    var ibanValido: Boolean? = null
)
