package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * The JSON key "token" maps to value, and "expires_in" maps to expiresIn.
 */
data class TokenResponse(
    @q_2(name = "identity")
    val identity: String? = null,
    @q_2(name = "expires_in")
    val expiresIn: Int? = null,
    @q_2(name = "token")
    val value: String? = null,
)
