package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The weekday of an opening schedule; mapped by name from the network Day, which carries the same
 * eight constants.
 */
enum class Day : Parcelable {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
    HOLIDAY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Day> {
            override fun createFromParcel(parcel: Parcel): Day = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<Day?> = arrayOfNulls(size)
        }
    }
}
