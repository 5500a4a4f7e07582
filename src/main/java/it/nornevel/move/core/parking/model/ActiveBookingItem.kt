/*
 * Holds one booking's parking id, end and start times, optional booking id and vehicle plate, and
 * flattens them into an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * five values in the same order, because a Parcel keeps only a sequence of values and no field
 * names.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class ActiveBookingItem(
    val parkingId: Long,
    val bookingEndTimeMillis: Long,
    val bookingStartTimeMillis: Long,
    val bookingId: String?,
    val vehiclePlate: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: the end time goes before the start time, and
     * createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(this@ActiveBookingItem.parkingId)
            writeLong(this@ActiveBookingItem.bookingEndTimeMillis)
            writeLong(this@ActiveBookingItem.bookingStartTimeMillis)
            writeString(this@ActiveBookingItem.bookingId)
            writeString(this@ActiveBookingItem.vehiclePlate)
        }
    }

    /**
     * Naming the companion CREATOR turns it into the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR: Parcelable.Creator<ActiveBookingItem> {
        override fun createFromParcel(parcel: Parcel): ActiveBookingItem {
            return ActiveBookingItem(
                parkingId = parcel.readLong(),
                bookingEndTimeMillis = parcel.readLong(),
                bookingStartTimeMillis = parcel.readLong(),
                bookingId = parcel.readString(),
                vehiclePlate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActiveBookingItem?> {
            return arrayOfNulls(size)
        }
    }
}
