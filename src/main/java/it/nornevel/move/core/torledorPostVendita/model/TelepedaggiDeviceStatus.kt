/*
 * Defines seven fixed device status constants with no data or behaviour.
 */
package it.nornevel.move.core.torledorPostVendita.model

enum class TelepedaggiDeviceStatus {
    ATTIVATO,
    DA_VALIDARE,
    ATTIVO_IN_SOSPENSIONE,
    DA_ASSOCIARE,
    CESSATO,
    IN_SOSPENSIONE,
    SOSPESO
}
