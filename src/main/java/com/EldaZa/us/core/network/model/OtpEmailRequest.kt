package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * The field is named email in code but goes out under the key "valore", the same key the SMS
 * request uses.
 */
data class OtpEmailRequest(
    @q_2(name = "valore")
    var email: String? = null
)
