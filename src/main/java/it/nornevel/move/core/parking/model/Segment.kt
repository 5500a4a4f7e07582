/*
 * Parcels each segment constant by its name string and restores it by looking that name up again.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

enum class Segment : Parcelable {
    A,
    B,
    C,
    D,
    E,
    F,
    DEFAULT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Segment> {
            override fun createFromParcel(parcel: Parcel): Segment {
                // Renaming a constant makes valueOf throw IllegalArgumentException for parcels
                // written under the old name, and a null string fails the !! check.
                return Segment.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Segment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
