/*
 * Kinds of debit, which Debit parcels store by constant name.
 */
package it.nornevel.move.core.parking.model

enum class DebitType {
    PRENOTAZIONI_CONSENTITE_SUPERATE
}
