/*
 * Lets a pair of nullable strings, vehicle and numberVehicle, travel in an Android Parcel by
 * writing them and reading them back in the same fixed order.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorPlatesModel(var vehicle: String? = null, var numberVehicle: String? = null) :
    Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicle)
        parcel.writeString(numberVehicle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorledorPlatesModel> {
        override fun createFromParcel(parcel: Parcel): TorledorPlatesModel {
            // The two reads are positional, so the first string becomes vehicle and the second
            // becomes numberVehicle, which matches the order used in writeToParcel.
            return TorledorPlatesModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TorledorPlatesModel?> {
            return arrayOfNulls(size)
        }
    }
}
