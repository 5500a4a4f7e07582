/*
 * Holds one time span, with start and end hours as strings and an optional list of price tags, and
 * parcels it by hand. createFromParcel reads the fields back in the order writeToParcel emits
 * them.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable
import parcels.ParcelListReader
import parcels.ParcelListWriter

data class TimeRange(
    val startingHour: String? = null,
    val endingHour: String? = null,
    val parkingPrices: List<ParkingPriceTag>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startingHour)
        parcel.writeString(endingHour)
        // Writing only 0 for null keeps a null list apart from an empty one, which still gets
        // marker 1 and size 0.
        if (parkingPrices == null) {
            parcel.writeInt(0)
        } else {
            // writes the presence marker and the size, then yields the items
            val iterator = ParcelListWriter.startList(parcel, 1, parkingPrices)
            while (iterator.hasNext()) {
                (iterator.next() as ParkingPriceTag).writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeRange> {
            override fun createFromParcel(parcel: Parcel): TimeRange {
                return TimeRange(
                    startingHour = parcel.readString(),
                    endingHour = parcel.readString(),
                    parkingPrices = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size follows the marker. With size 0 the loop below is skipped and
                        // the list comes back empty.
                        val size = parcel.readInt()
                        ArrayList<ParkingPriceTag>(size).apply {
                            var index = 0
                            while (index != size) {
                                // The loop relies on readNext returning the next index and
                                // reaching size exactly. The returned value, not a local
                                // increment, drives progress.
                                index = ParcelListReader.readNext(ParkingPriceTag.CREATOR, parcel, this, index, 1)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TimeRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
