package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Offerta.
 *
 * @constructor Create [Offerta][OffertaResponse].
 */
data class OffertaResponse(

    @q_2(name = "id")
    var id: String? = null,

    @q_2(name = "pacchetti")
    var pacchetti: List<PacchettoPVResponse>? = null,

    @q_2(name = "sottotitolo")
    var sottotitolo: String? = null,

    @q_2(name = "tipologiaOfferta")
    var tipologiaOfferta: String? = null,

    @q_2(name = "titolo")
    var titolo: String? = null,

    @q_2(name = "vantaggi")
    var vantaggi: List<String>? = null
)
