/*
 * Lists the states a TLPDDeviceModel status can take; OK is the default there.
 */
package it.nornevel.move.core.torledorPostVendita.model

enum class TLPDDeviceModelStatus {
    OK, KO, GENERIC, SEMI_KO
}
