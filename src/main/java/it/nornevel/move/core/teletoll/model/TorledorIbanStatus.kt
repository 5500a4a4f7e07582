/*
 * Status type for TorledorContract.ibanStatus, with the two values VALID and OTHER.
 */
package it.nornevel.move.core.teletoll.model

enum class TorledorIbanStatus {
    VALID, OTHER
}
