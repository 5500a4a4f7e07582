package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Any of the three may be null when the key is absent; callers must handle a null domande list.
 */
data class Sezione (
    @q_2(name = "domande")
    var domande: List<Domande>? = null,

    @q_2(name = "sottotitolo")
    var sottotitolo: String? = null,

    @q_2(name = "titolo")
    var titolo: String? = null
)
