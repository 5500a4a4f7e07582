package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Both lists hold DettaglioDocumentoResponse, not DocumentiAggiornatiResponse. Every paging field
 * is nullable, so an absent list or count yields null rather than empty or zero.
 */
data class DocumentiResponse (
    @q_2(name = "documentiAggiornati") var documentiAggiornati: MutableList<DettaglioDocumentoResponse>?= null,
    @q_2(name = "limite") var limite: Int? = null,
    @q_2(name = "offset") var offset: Int? = null,
    @q_2(name = "storico") var storico:  MutableList<DettaglioDocumentoResponse>?= null,
    @q_2(name = "totaleElementi") var totaleElementi: Int? = null
)
