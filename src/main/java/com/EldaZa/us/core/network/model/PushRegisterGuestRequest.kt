package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * The fields are non-null with no defaults, so all three must be supplied at construction.
 */
data class PushRegisterGuestRequest(
    @q_2(name = "timestamp") val timestamp: Long,
    @q_2(name = "algoritmo") val algorithm: Int,
    @q_2(name = "tokenFCM") val token: String,
)
