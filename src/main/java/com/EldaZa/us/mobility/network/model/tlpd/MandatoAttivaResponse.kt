package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Both fields are nullable, so a response missing link or orderReference still parses without
 * error.
 */
data class MandatoAttivaResponse(
        @q_2(name = "link")
        var link: String? = null,
        @q_2(name = "orderReference")
        var orderReference: String? = null
)
