package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * A missing "listaTipologieIva" key yields null, not an empty list.
 */
data class PosizioneIvaListResponse(
    @q_2(name = "listaTipologieIva")
    var listaTipologieIva: List<String>? = null
)
