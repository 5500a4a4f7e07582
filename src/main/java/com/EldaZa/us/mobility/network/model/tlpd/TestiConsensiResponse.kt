package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Consent texts; each may be null when the key is absent.
 */
data class TestiConsensiResponse (
    @q_2(name = "introduzione") var introduzione: String? = null,
    @q_2(name = "privacy1") var privacy1: String? = null,
    @q_2(name = "privacy2") var privacy2: String? = null,
    @q_2(name = "privacy3") var privacy3: String? = null
)
