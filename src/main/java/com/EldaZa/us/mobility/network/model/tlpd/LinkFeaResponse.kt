package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * The id stays null when the key is absent from the payload, since nothing here requires it.
 */
data class LinkFeaResponse(
        @q_2(name = "id")
        var id: String? = null
)
