/*
 * Parcels a parking price that pairs an optional parking id with a price held as text. The id is
 * written behind a presence flag and the string after it, in the order createFromParcel reads them
 * back.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class ParkingPrice(
    val parkingId: Long? = null,
    val price: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            // A null parkingId writes only the 0 flag. A value such as 42 writes 1 and then 42,
            // and the reader skips readLong when it sees 0.
            if (parkingId == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(parkingId)
            }
            it.writeString(price)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingPrice> =
            object : Parcelable.Creator<ParkingPrice> {
                override fun createFromParcel(parcel: Parcel): ParkingPrice {
                    return ParkingPrice(
                        parcel.let {
                            if (it.readInt() == 0) {
                                null
                            } else {
                                it.readLong()
                            }
                        },
                        parcel.readString()
                    )
                }

                override fun newArray(i: Int): Array<ParkingPrice?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
