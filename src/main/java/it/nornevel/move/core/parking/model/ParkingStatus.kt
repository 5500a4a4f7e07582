/*
 * Defines the parking availability states and makes them parcelable by writing each constant's
 * name as a string.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

enum class ParkingStatus : Parcelable {
    NEXT_OPENING, AVAILABLE, CLOSED, FULL, UNDEFINED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            it.writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingStatus> =
            object : Parcelable.Creator<ParkingStatus> {
                override fun createFromParcel(parcel: Parcel): ParkingStatus {
                    // Rebuilds the constant by name. A null string fails the !! check, and a name
                    // not in the enum makes valueOf throw IllegalArgumentException.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(i: Int): Array<ParkingStatus?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
