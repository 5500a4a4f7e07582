/*
 * Contract status for TorledorContract.status, with the values PENDING, ACTIVE and INCOMPLETE.
 */
package it.nornevel.move.core.teletoll.model

enum class TorledorStatus {
    PENDING, ACTIVE, INCOMPLETE
}
