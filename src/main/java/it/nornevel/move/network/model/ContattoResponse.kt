package it.nornevel.move.network.model

import bb.q_2

/**
 * Both fields default to null when missing from the response.
 */
data class ContattoResponse(
    @q_2(name = "inAttesa") val inAttesa: Boolean? = null,
    @q_2(name = "contatto") val contatto: String? = null,
)
