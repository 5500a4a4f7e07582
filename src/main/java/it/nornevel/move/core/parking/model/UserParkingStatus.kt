/*
 * Represents a user's parking state as one of four cases: free, booked, parked or paid. Each case
 * other than Free pairs the Parking with the active item for that stage, and every case is
 * Parcelable.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UserParkingStatus {

    @Parcelize
    object Free : UserParkingStatus(), Parcelable

    @Parcelize
    data class Booked(
        val parking: Parking,
        val booking: ActiveBookingItem,
    ) : UserParkingStatus(), Parcelable

    @Parcelize
    data class Parked(
        val parking: Parking,
        val stop: ActiveStopItem,
    ) : UserParkingStatus(), Parcelable

    /**
     * The payment defaults to null, so a Paid status can be built from the exit item alone.
     */
    @Parcelize
    data class Paid(
        val parking: Parking,
        val exit: ActiveExitItem,
        val payment: ParkingPaymentModel? = null,
    ) : UserParkingStatus(), Parcelable
}
