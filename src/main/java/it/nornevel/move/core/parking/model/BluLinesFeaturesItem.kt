/*
 * Carries the geometry and colour strings of one map feature and parcels them as three strings in
 * a fixed order.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class BluLinesFeaturesItem(
    val geometry: String?,
    val fillColor: String?,
    val colorStroke: String?
) : Parcelable {
    /**
     * Each string is read back in the order writeToParcel writes it; a null written for a field is
     * read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(geometry)
        parcel.writeString(fillColor)
        parcel.writeString(colorStroke)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BluLinesFeaturesItem> {
        override fun createFromParcel(parcel: Parcel): BluLinesFeaturesItem {
            return BluLinesFeaturesItem(parcel)
        }

        override fun newArray(size: Int): Array<BluLinesFeaturesItem?> {
            return arrayOfNulls(size)
        }
    }
}
