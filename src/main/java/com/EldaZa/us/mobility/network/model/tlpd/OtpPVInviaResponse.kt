package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Same shape as OtpInviaResponse; numeric fields fall back to 0 when absent, so zero remaining
 * attempts and a missing counter look identical.
 */
data class OtpPVInviaResponse(

    /**
     * Numero massimo di tentativi per inserire correttamente l'OTP.
     */
    @param:Json(name = "maxNumTentativi")
    var maxNumTentativi: Int = 0,

    /**
     * Numero massimo di secondi di validità dell'OTP.
     */
    @param:Json(name = "timerSecondi")
    var timerSecondi: Int = 0,

    /**
     * Eventuale descrizione dell'evento.
     */
    @param:Json(name = "descrizione")
    var descrizione: String? = null,

    /**
     * Numero di tentativi rimasti per inserire correttamente l'OTP.
     */
    @param:Json(name = "numTentativiRimasti")
    var numTentativiRimasti: Int = 0
)
