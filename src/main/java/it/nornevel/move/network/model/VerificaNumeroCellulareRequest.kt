package it.nornevel.move.network.model

import bb.q_2

/**
 * Both fields are non-null and required when building the request.
 */
data class VerificaNumeroCellulareRequest(
    @q_2(name = "a")
    val a: String,
    @q_2(name = "ts")
    val ts: String
)
