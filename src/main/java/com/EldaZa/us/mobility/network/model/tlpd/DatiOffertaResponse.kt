package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * All lists may be null when their keys are absent, so iterate with a null-safe call or default to
 * empty.
 */
data class DatiOffertaResponse(
    @q_2(name = "pacchetti")
    var pacchetti: List<PacchettoResponse>? = null,
    @q_2(name = "tipologiaOfferta")
    var tipologiaOfferta: String? = null,
    @q_2(name = "vantaggi")
    var vantaggi: List<String>? = null,
    @q_2(name = "titolo")
    var titolo: String? = null,
    @q_2(name = "sottotitolo")
    var sottotitolo: String? = null,
    @q_2(name = "id")
    var id: String? = null
)
