/*
 * Holds a day label and its hours as two nullable strings and lets them pass through a Parcel.
 * writeToParcel and create handle the two values in the same order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class Timetable(
    val day: String?,
    val hours: String?,
) : Parcelable {

    companion object {

        private fun create(parcel: Parcel) =
            Timetable(
                day = parcel.readString(),
                hours = parcel.readString(),
            )

        @JvmField
        val CREATOR: Parcelable.Creator<Timetable> = object : Parcelable.Creator<Timetable> {
            override fun createFromParcel(source: Parcel): Timetable = create(source)
            override fun newArray(size: Int): Array<Timetable?> = arrayOfNulls(size)
        }

    }

    /**
     * The write order, day then hours, must match the read order in create, or the values come
     * back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(day)
        writeString(hours)
    }

    override fun describeContents() = 0

}
