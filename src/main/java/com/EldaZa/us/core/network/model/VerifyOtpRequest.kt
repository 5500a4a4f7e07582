package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * A request body; every field defaults to null.
 */
data class VerifyOtpRequest(
    @q_2(name = "otp")
    var otp: String? = null,
    @q_2(name = "algoritmo")
    var algoritmo: String? = null,
    @q_2(name = "uuid")
    var uuid: String? = null,
    @q_2(name = "timestamp")
    var timestamp: Long? = null
)
