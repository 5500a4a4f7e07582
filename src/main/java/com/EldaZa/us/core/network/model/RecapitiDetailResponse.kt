package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Unlike RecapitiAgenziaResponse, tipo here is a Long and the agency description key is
 * "descrizioneAgenzia".
 */
class RecapitiDetailResponse {
    @q_2(name = "certificato")
    var certificato: Boolean? = null

    /**
     * Kept as a raw Long; null when the key is absent.
     */
    @q_2(name = "dataCertificazione")
    var dataCertificazione: Long? = null

    @q_2(name = "origine")
    var origine: RecapitiDetailOrigineResponse? = null

    @q_2(name = "tipo")
    var tipo: Long? = null

    @q_2(name = "valore")
    var valore: String? = null

    @q_2(name = "chiaveAgenzia")
    var chiaveAgenzia : String? = null

    @q_2(name = "descrizioneAgenzia")
    var descrizioneAgenzia : String? = null
}
