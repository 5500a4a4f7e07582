package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field is a nullable String defaulting to null, so a missing key leaves null; prezzo stays
 * text and is not parsed here.
 */
data class ServiziAggiuntiviSelezionatiResponse (
    @q_2(name = "id")
    var id: String? = null,

    @q_2(name = "idCM")
    var idCM: String? = null,

    @q_2(name = "prezzo")
    var prezzo: String? = null,

    @q_2(name = "ricorrenza")
    var ricorrenza: String? = null,

    @q_2(name = "tipologia")
    var tipologia: String? = null,

    @q_2(name = "titolo")
    var titolo: String? = null
)
