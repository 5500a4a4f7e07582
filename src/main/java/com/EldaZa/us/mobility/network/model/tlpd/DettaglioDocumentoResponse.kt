package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * All fields are nullable strings with null defaults; dataAggiornamento is kept as raw text, not
 * parsed into a date here.
 */
data class DettaglioDocumentoResponse(
    @q_2(name = "dataAggiornamento")
    var dataAggiornamento: String? = null,

    @q_2(name = "idDocumento")
    var idDocumento: String? = null,

    @q_2(name = "titolo")
    var titolo: String? = null,

    @q_2(name = "tipologia")
    var tipologia: String? = null
)
