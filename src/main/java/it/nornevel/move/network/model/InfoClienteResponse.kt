/*
 * Wraps one nullable CustomerInfo, so callers must handle its absence.
 */
package it.nornevel.move.network.model

data class InfoClienteResponse(
    val customerInfo: CustomerInfo?,
)
