package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Both stato and tipologia are plain strings, and either may be null when absent.
 */
data class PosizioneIvaResponse(
    @q_2(name = "stato")
    var stato: String? = null,
    @q_2(name = "tipologia")
    var tipologia: String? = null
)
