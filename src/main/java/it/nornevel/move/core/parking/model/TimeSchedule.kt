/*
 * Describes one day's opening schedule: the day, its time ranges, and two flags for
 * round-the-clock and closed. writeToParcel writes a nullable day, then a nullable list of
 * TimeRange values that each nest their own price tags, then both flags as ints. createFromParcel
 * must read them back in exactly that order.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable
import parcels.ParcelListReader
import parcels.ParcelListWriter

data class TimeSchedule(
    val day: Day? = null,
    val timeRanges: List<TimeRange>? = null,
    val open24Hours: Boolean = false,
    val closed: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Day gets its own 0/1 marker because a null day has nothing to write. Day.CREATOR runs
        // only after a non-zero marker.
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            day.writeToParcel(parcel, flags)
        }
        if (timeRanges == null) {
            parcel.writeInt(0)
        } else {
            // writes the presence marker and the size, then yields the items
            val iterator = ParcelListWriter.startList(parcel, 1, timeRanges)
            while (iterator.hasNext()) {
                (iterator.next() as TimeRange).writeToParcel(parcel, flags)
            }
        }
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (open24Hours) 1 else 0)
        parcel.writeInt(if (closed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeSchedule> {
            override fun createFromParcel(parcel: Parcel): TimeSchedule {
                return TimeSchedule(
                    day = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Day.CREATOR.createFromParcel(parcel)
                    },
                    timeRanges = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<TimeRange>(size).apply {
                            var index = 0
                            while (index != size) {
                                // Each TimeRange read also consumes its nested price list, so a
                                // mismatch inside TimeRange shifts every later field, including
                                // both flags.
                                index = ParcelListReader.readNext(TimeRange.CREATOR, parcel, this, index, 1)
                            }
                        }
                    },
                    open24Hours = parcel.readInt() != 0,
                    closed = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TimeSchedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
