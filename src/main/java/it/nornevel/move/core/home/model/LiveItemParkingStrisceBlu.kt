/*
 * An active blue-line parking entry that wraps a nested parking item, an end time and a
 * description. It parcels the nested item inline, then the end time, then the text. It reports its
 * end time as its expiration.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem

data class LiveItemParkingStrisceBlu(
    val activeStop: BluLinesActiveParkingItem,
    val endDate: Long,
    val description: String,
) : LiveItem(false) {

    companion object CREATOR : Parcelable.Creator<LiveItemParkingStrisceBlu> {
        override fun createFromParcel(parcel: Parcel): LiveItemParkingStrisceBlu {
            // Reads in write order: the nested item through its CREATOR, then endDate, then
            // description; a null description string throws here.
            return LiveItemParkingStrisceBlu(
                BluLinesActiveParkingItem.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveItemParkingStrisceBlu?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Overrides the base default of 0, so callers get the parking end time.
     */
    override fun getItemExpiration() = endDate

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested item is written without a type marker, so it must be read back with its own
        // CREATOR directly.
        activeStop.writeToParcel(out, flags)
        out.writeLong(endDate)
        out.writeString(description)
    }

}
