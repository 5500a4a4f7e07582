package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Shares the "valore" key with the email request, so only the class tells which channel is meant.
 */
data class OtpSMSRequest(
    @q_2(name = "valore")
    var cellulare: String? = null
)
