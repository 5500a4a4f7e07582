package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Each property maps to the JSON key named in its annotation; a key absent from the payload leaves
 * the property null.
 */
data class TargaResponse(
    @q_2(name = "numeroTarga") var numeroTarga: String? = null,
    @q_2(name = "aliasTarga") var aliasTarga: String? = null
)
