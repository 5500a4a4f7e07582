/*
 * Parcels an hour and price pair in which both numbers are optional. Each is stored as a presence
 * flag, followed by a long only when present. The reader in CREATOR must check the flags in the
 * same hour-then-price order.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class ParkingPriceTag(
    val hour: Long? = null,
    val price: Long? = null,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            if (hour == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(hour)
            }
            // With hour 2 and price null the parcel holds 1, 2, 0. The price flag comes straight
            // after the hour value, and no long is written for the missing price.
            if (price == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(price)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingPriceTag> =
            object : Parcelable.Creator<ParkingPriceTag> {
                override fun createFromParcel(parcel: Parcel): ParkingPriceTag {
                    return ParkingPriceTag(
                        parcel.let {
                            if (it.readInt() == 0) {
                                null
                            } else {
                                it.readLong()
                            }
                        },
                        parcel.let {
                            if (it.readInt() == 0) {
                                null
                            } else {
                                it.readLong()
                            }
                        }
                    )
                }

                override fun newArray(i: Int): Array<ParkingPriceTag?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
