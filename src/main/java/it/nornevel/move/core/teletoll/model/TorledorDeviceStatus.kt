/*
 * Device status for TorledorContract.deviceStatus, with the two values VALID and OTHER.
 */
package it.nornevel.move.core.teletoll.model

enum class TorledorDeviceStatus {
    VALID, OTHER
}
