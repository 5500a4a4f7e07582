/*
 * Pairs a Parking with its optional fee text for a map pin.
 */
package it.nornevel.move.core.parking.model

data class ParkingMapPinItem(
    val parking: Parking,
    val computedFee: String?,
)
