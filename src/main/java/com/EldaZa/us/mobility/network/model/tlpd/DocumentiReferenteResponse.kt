package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * All fields default to null, so a reply missing any key still builds an instance and callers must
 * null-check each value.
 */
data class DocumentiReferenteResponse(
    @q_2(name = "dati") var dati: String? = null,
    @q_2(name = "nome") var nome: String? = null,
    @q_2(name = "oggetto") var oggetto: String? = null,
    @q_2(name = "tipologia") var tipologia: String? = null,
)
