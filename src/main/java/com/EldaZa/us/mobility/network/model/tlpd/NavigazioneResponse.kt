package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Navigazione.
 *
 * @constructor Create [Navigazione][NavigazioneResponse].
 */
data class NavigazioneResponse(

    @q_2(name = "indice")
    var indice: String? = null,

    @q_2(name = "nomeStage")
    var nomeStage: String? = null,

    @q_2(name = "visibile")
    var visibile: Boolean? = null
)
