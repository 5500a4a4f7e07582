package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Same shape as OtpInviaResponse; numeric fields fall back to 0 when absent, so zero remaining
 * attempts and a missing counter look identical.
 */
data class OtpPVInviaResponse(

    /**
     * Numero massimo di tentativi per inserire correttamente l'OTP.
     */
    @param:q_2(name = "maxNumTentativi")
    var maxNumTentativi: Int = 0,

    /**
     * Numero massimo di secondi di validità dell'OTP.
     */
    @param:q_2(name = "timerSecondi")
    var timerSecondi: Int = 0,

    /**
     * Eventuale descrizione dell'evento.
     */
    @param:q_2(name = "descrizione")
    var descrizione: String? = null,

    /**
     * Numero di tentativi rimasti per inserire correttamente l'OTP.
     */
    @param:q_2(name = "numTentativiRimasti")
    var numTentativiRimasti: Int = 0
)
