/*
 * Carries a name and two plates as three nullable strings parceled in declaration order.
 * writeString and readString already carry null, so no presence flags are needed.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVValidationDeviceRequestModel(
    var name: String? = null,
    var plateOne: String? = null,
    var plateTwo: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(plateOne)
        parcel.writeString(plateTwo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TelepedaggiPVValidationDeviceRequestModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVValidationDeviceRequestModel {
                // The reads are positional and must follow the write order of name, plateOne, then
                // plateTwo.
                return TelepedaggiPVValidationDeviceRequestModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPVValidationDeviceRequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
