package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Only the token is sent, with no timestamp or algorithm as in the guest variant.
 */
data class PushRegisterRequest(
    @q_2(name = "tokenFCM") val token: String,
)
