/*
 * Holds a parking stop's start time, its nested cost, optional booking and stop ids and the plate,
 * and serializes them to a Parcel. The cost is written inline through ActiveStopCost.writeToParcel
 * and read back through its CREATOR, with no class name stored. Both sides therefore depend on the
 * exact field order of both classes.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class ActiveStopItem(
    val parkingId: Long,
    val stopParkingStartTimeMillis: Long,
    val cost: ActiveStopCost,
    val bookingId: String? = null,
    val stopId: Long?,
    val vehiclePlate: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(this@ActiveStopItem.parkingId)
            writeLong(this@ActiveStopItem.stopParkingStartTimeMillis)
            this@ActiveStopItem.cost.writeToParcel(out, flags)
            writeString(this@ActiveStopItem.bookingId)
            // presence flag followed by the value for the nullable stop id
            if (this@ActiveStopItem.stopId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, a stopId of 42 writes 1 and then 42. A null stopId writes only 0,
                // and the reader reads the long only when the flag is nonzero.
                writeLong(this@ActiveStopItem.stopId)
            }
            writeString(this@ActiveStopItem.vehiclePlate)
        }
    }

    companion object CREATOR: Parcelable.Creator<ActiveStopItem> {
        /**
         * If the parcel holds a null plate, the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): ActiveStopItem {
            return ActiveStopItem(
                parkingId = parcel.readLong(),
                stopParkingStartTimeMillis = parcel.readLong(),
                cost = ActiveStopCost.CREATOR.createFromParcel(parcel),
                bookingId = parcel.readString(),
                stopId = if (parcel.readInt() == 0) null else parcel.readLong(),
                vehiclePlate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActiveStopItem?> {
            return arrayOfNulls(size)
        }
    }
}
