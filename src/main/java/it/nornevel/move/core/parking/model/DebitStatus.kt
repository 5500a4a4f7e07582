/*
 * Debit payment states, which Debit parcels store and restore by name.
 */
package it.nornevel.move.core.parking.model

enum class DebitStatus {
    PAYED,
    WAITING,
    DELETED
}
