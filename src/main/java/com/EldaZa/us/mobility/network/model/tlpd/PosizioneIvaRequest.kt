package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * A request body that reuses the DettaglioDocumentoResponse model for its document entries.
 */
data class PosizioneIvaRequest(
    @q_2(name = "documenti")
    var documenti: List<DettaglioDocumentoResponse>? = null,
    @q_2(name = "tipologia")
    var tipologia: String? = null
)
