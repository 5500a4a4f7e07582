/*
 * Immutable pair of two required strings, cfpiva and ts.
 */
package it.nornevel.move.network.model

data class InfoClienteRequest(
    val cfpiva: String,
    val ts: String
)
