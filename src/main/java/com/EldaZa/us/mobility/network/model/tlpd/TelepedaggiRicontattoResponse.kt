package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * All five fields are nullable strings defaulting to null, so a missing key yields null.
 */
data class TelepedaggiRicontattoResponse(
    @q_2(name = "cellulare")
    var cellulare: String? = null,
    @q_2(name = "dettaglio")
    var dettaglio: String? = null,
    @q_2(name = "esito")
    var esito: String? = null,
    @q_2(name = "messaggio")
    var messaggio: String? = null,
    @q_2(name = "slot")
    var slot: String? = null
)
