/*
 * Holds one active parking session and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Any field that is
 * added, removed or reordered must be changed in both places together.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class BluLinesActiveParkingItem(
    val parkingId: String?,
    val parkingStatus: BluLinesActiveParkingStatus,
    val bluLinesId: String?,
    val license: String?,
    val stalloCode: String?,
    val startDate: Long,
    val endDate: Long,
    val amount: Int,
    var bluLinesParkingName: String? = null,
    val bluLinesParkingDescription: String? = null,
    var bluLinesCityCode: String? = null,
    val bluLinesStalloCodeRequired: Boolean? = null,
    val bluLinesVendorName: String? = null,
    var isExtended: Boolean = false,
    var latitude: String? = null,
    var longitude: String? = null
) : Parcelable {
    /**
     * Reads each value by position, so this sequence must mirror writeToParcel exactly; a single
     * mismatch shifts every field read after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        BluLinesActiveParkingStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkingId)
        parcel.writeString(parkingStatus.name)
        parcel.writeString(bluLinesId)
        parcel.writeString(license)
        parcel.writeString(stalloCode)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeInt(amount)
        parcel.writeString(bluLinesParkingName)
        parcel.writeString(bluLinesParkingDescription)
        parcel.writeString(bluLinesCityCode)
        // The nullable Boolean takes one or two ints: null writes only 0, true writes 1 then 1,
        // and false writes 1 then 0, matching the two reads in the constructor.
        bluLinesStalloCodeRequired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(bluLinesVendorName)
        // The non-null Boolean has no presence flag, only 1 or 0.
        parcel.writeInt(if (isExtended) 1 else 0)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BluLinesActiveParkingItem> {
        override fun createFromParcel(parcel: Parcel): BluLinesActiveParkingItem {
            return BluLinesActiveParkingItem(parcel)
        }

        override fun newArray(size: Int): Array<BluLinesActiveParkingItem?> {
            return arrayOfNulls(size)
        }
    }
}
