/*
 * Whether parking access is AUTO or MANUAL, stored as Parking.parkingType.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ParkingControlAccess : Parcelable {
    AUTO,

    MANUAL,
}
