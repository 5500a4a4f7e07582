/*
 * Extra services a parking may offer, parcelable so they can travel inside Parking.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ParkingAdditionalService : Parcelable {
    CAR_WASH,

    ELECTRIC_CHARGE,

    KEY_CUSTODY,

    GUARDED_PARKING,

    GPL_GAS_ALLOWED,
}
