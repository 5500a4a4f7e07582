package it.nornevel.move.network.model

import bb.q_2

/**
 * Fields keep their short wire names a, b, c and ts unchanged.
 */
data class ChangeExpiredPasswordRequest(
    @q_2(name = "a") val a: String,
    @q_2(name = "b") val b: String,
    @q_2(name = "c") val c: String,
    @q_2(name = "ts") val ts: String,
)
