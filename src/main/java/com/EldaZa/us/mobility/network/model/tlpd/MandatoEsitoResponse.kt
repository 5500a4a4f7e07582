package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * When esitoMandato is absent it stays null; callers should handle that apart from any returned
 * value.
 */
data class MandatoEsitoResponse(
        @q_2(name = "esitoMandato")
        var esitoMandato: String? = null
)
