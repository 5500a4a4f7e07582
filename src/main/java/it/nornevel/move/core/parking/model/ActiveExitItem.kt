/*
 * Holds a parking id, plate, stop id, optional exit token, paid parking time and three cost
 * values, and serializes them to a Parcel. writeToParcel sets out an eight-value layout that
 * createFromParcel reads back in the same order. Adding or reordering a field on one side only
 * shifts every later read.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class ActiveExitItem(
    val parkingId: Long,
    val vehiclePlate: String,
    val stopId: Long,
    val exitToken: String? = null,
    val paidParkingTimeMillis: Long,
    val amount: Long,
    val secondsNextPayment: Long,
    val expireTime: Long
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(this@ActiveExitItem.parkingId)
            writeString(this@ActiveExitItem.vehiclePlate)
            writeLong(this@ActiveExitItem.stopId)
            // writeString accepts null, so a missing exitToken comes back as null.
            writeString(this@ActiveExitItem.exitToken)
            writeLong(this@ActiveExitItem.paidParkingTimeMillis)
            writeLong(this@ActiveExitItem.amount)
            writeLong(this@ActiveExitItem.secondsNextPayment)
            writeLong(this@ActiveExitItem.expireTime)
        }
    }

    companion object CREATOR: Parcelable.Creator<ActiveExitItem> {
        /**
         * The !! on vehiclePlate throws if the parcel holds null in that slot, but writeToParcel
         * always writes the non-null plate there.
         */
        override fun createFromParcel(parcel: Parcel): ActiveExitItem {
            return ActiveExitItem(
                parkingId = parcel.readLong(),
                vehiclePlate = parcel.readString()!!,
                stopId = parcel.readLong(),
                exitToken = parcel.readString(),
                paidParkingTimeMillis = parcel.readLong(),
                amount = parcel.readLong(),
                secondsNextPayment = parcel.readLong(),
                expireTime = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<ActiveExitItem?> {
            return arrayOfNulls(size)
        }
    }
}
