package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * codice defaults to 0 when absent, so a missing code cannot be told apart from an explicit zero.
 */
data class TelepedaggiEsitoResponse(
    @q_2(name = "messaggio") var messaggio: String? = null,
    @q_2(name = "codice") var codice: Int = 0,
    @q_2(name = "dettaglio") var dettaglio: String? = null
)
