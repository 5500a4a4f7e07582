package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Response of the IBAN validation
 **/
data class ValidazioneIbanResponse(

    @q_2(name = "iban")
    var iban: String? = null,
    @q_2(name = "ibanValido")
    var ibanValido: Boolean? = null
)
