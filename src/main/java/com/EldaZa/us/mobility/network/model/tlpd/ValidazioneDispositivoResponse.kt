package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Response of the device validation; numTentativiRimasti defaults to 0 when the field is absent,
 * so a missing count reads as no attempts left.
 */
data class ValidazioneDispositivoResponse(
    @q_2(name = "messaggio")
    var messaggio: String? = null,
    @q_2(name = "dettaglio")
    var dettaglio: String? = null,
    @q_2(name = "numTentativiRimasti")
    var numTentativiRimasti: Int = 0,
)
