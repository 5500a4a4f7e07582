package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * codice is non-nullable, yet its constructor parameter has no default.
 */
data class VerifyOtpContactResponse(
    @q_2(name = "codice")
    var codice: String,
)
