package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Request body for the IBAN validation,
 * with the IBAN and the two transfer amounts
 **/
data class ValidazioneIbanRequest(
    @q_2(name = "iban")
    var iban: String? = null,
    @q_2(name = "importo1")
    var importoBonifico1: Float? = null,
    @q_2(name = "importo2")
    var importoBonifico2: Float? = null
)
