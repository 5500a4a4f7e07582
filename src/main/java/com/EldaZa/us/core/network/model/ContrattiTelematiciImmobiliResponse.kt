package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Mirrors the auto response; the list stays null when the key is absent rather than empty.
 */
class ContrattiTelematiciImmobiliResponse() {

    @q_2(name = "contrattiImmobili")
    var contrattiImmobili: List<ContrattiImmobiliDetailResponse>? = null

    @q_2(name = "message")
    var message: String? = null

    @q_2(name = "type")
    var type: Int? = null

    @q_2(name = "codice")
    var codice: String? = null
}
