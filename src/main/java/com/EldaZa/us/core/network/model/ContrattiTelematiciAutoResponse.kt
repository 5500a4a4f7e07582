package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Every field is nullable, so a payload missing any key still deserializes; callers must
 * null-check.
 */
class ContrattiTelematiciAutoResponse() {

    @q_2(name = "contrattiAuto")
    var contrattiAuto: List<ContrattiAutoDetailResponse>? = null

    @q_2(name = "message")
    var message: String? = null

    @q_2(name = "type")
    var type: Int? = null

    @q_2(name = "codice")
    var codice: String? = null
}
