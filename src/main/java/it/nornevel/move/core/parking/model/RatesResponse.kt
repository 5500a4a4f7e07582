/*
 * Parcels a rates answer made of an optional segment, an optional list of time schedules and an
 * optional maximum daily price. Each field is preceded by a 0 or 1 presence flag. Nested objects
 * are written inline by their own writeToParcel and read back by their own CREATOR, so the stream
 * stays one flat sequence that createFromParcel consumes in the same order.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class RatesResponse(
    val segment: Segment? = null,
    val timeSchedule: List<TimeSchedule>? = null,
    val maxDailyPrice: Long? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            if (segment == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // The segment is written inline without a class name, so the reader must call
                // Segment.CREATOR directly rather than a generic parcelable read.
                segment.writeToParcel(out, flags)
            }
            if (timeSchedule == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // The element count comes before the elements so the reader knows how many to
                // rebuild. Two schedules give 1, 2 and then each schedule's data. An empty list
                // writes 1, 0 and reads back as an empty list, not null.
                it.writeInt(timeSchedule.size)
                for (schedule in timeSchedule) {
                    schedule.writeToParcel(out, flags)
                }
            }
            if (maxDailyPrice == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(maxDailyPrice)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatesResponse> =
            object : Parcelable.Creator<RatesResponse> {
                override fun createFromParcel(parcel: Parcel): RatesResponse {
                    return RatesResponse(
                        parcel.let {
                            if (it.readInt() == 0) {
                                null
                            } else {
                                Segment.CREATOR.createFromParcel(it)
                            }
                        },
                        parcel.let {
                            if (it.readInt() == 0) {
                                null
                            } else {
                                val size = it.readInt()
                                val list = ArrayList<TimeSchedule>(size)
                                for (i in 0 until size) {
                                    list.add(TimeSchedule.CREATOR.createFromParcel(it))
                                }
                                list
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

                override fun newArray(i: Int): Array<RatesResponse?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
