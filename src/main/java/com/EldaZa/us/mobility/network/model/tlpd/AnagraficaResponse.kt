package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Wraps the person details with a flag for whether the tax code was verified; both may be absent.
 */
data class AnagraficaResponse(

    @q_2(name = "cfVerificato")
    var cfVerificato: Boolean? = null,

    @q_2(name = "anagraficaDettaglio")
    var anagraficaDettaglio: AnagraficaDettaglioResponse? = null
)
