/*
 * Holds a device id, a number plate and a status, and lets Android pass them between components by
 * writing them into a Parcel and rebuilding them in CREATOR in that same order.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TLPDDeviceModel(
    val idDevice: String?,
    val vehicleNumberPlate: String?,
    var status: TLPDDeviceModelStatus = TLPDDeviceModelStatus.OK
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idDevice)
        parcel.writeString(vehicleNumberPlate)
        // The status goes in as its enum name, third, so createFromParcel must read it after both
        // strings.
        parcel.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<TLPDDeviceModel> {
        override fun createFromParcel(parcel: Parcel): TLPDDeviceModel {
            return TLPDDeviceModel(
                parcel.readString(),
                parcel.readString(),
                TLPDDeviceModelStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TLPDDeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
