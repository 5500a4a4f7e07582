package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * All three fields are non-null, so each must be supplied when the request is built; the wire keys
 * are the single letters b, u and h.
 */
data class ActivateUserRequest(
    @q_2(name = "b") val B: String,
    @q_2(name = "u") val U: String,
    @q_2(name = "h") val H: String
)
