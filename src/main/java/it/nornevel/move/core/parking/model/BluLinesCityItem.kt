/*
 * Describes one city with its coordinates and ticket-request settings, and makes it Parcelable.
 * Fields are written and read in one fixed order, and each nullable number carries an int flag
 * that records whether a value follows.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class BluLinesCityItem(
    val cityCode: String?,
    val cityName: String?,
    val county: String?,
    val latitude: Double?,
    val longitude: Double?,
    val requestTalloncino: Boolean,
    val requestTalloncinoDescription: String?,
    val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(county)
        // For example, latitude 45.5 writes 1 and then 45.5, but a null latitude writes only 0, so
        // readers must check the flag before reading a double.
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // requestTalloncino is non-null, so it is written as a plain 1 or 0 with no presence flag.
        parcel.writeInt(if (requestTalloncino) 1 else 0)
        parcel.writeString(requestTalloncinoDescription)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BluLinesCityItem> {
        override fun createFromParcel(parcel: Parcel): BluLinesCityItem {
            return BluLinesCityItem(parcel)
        }

        override fun newArray(size: Int): Array<BluLinesCityItem?> {
            return arrayOfNulls(size)
        }
    }
}
