/*
 * Holds an agency code, a description and an optional address, and parcels them in that order. The
 * address is preceded by a 0/1 presence flag and written inline, so the reader calls
 * TelepedaggiUserAddress.CREATOR directly instead of looking up a class.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class TorledorContactAgency(
    var agencyCode: String? = null,
    var agencyDescription: String? = null,
    var address: TelepedaggiUserAddress? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorledorContactAgency> = object : Parcelable.Creator<TorledorContactAgency> {
            override fun createFromParcel(parcel: Parcel): TorledorContactAgency {
                return TorledorContactAgency(
                    parcel.readString(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else TelepedaggiUserAddress.CREATOR.createFromParcel(parcel))
                )
            }

            override fun newArray(size: Int): Array<TorledorContactAgency?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agencyCode)
        dest.writeString(agencyDescription)
        // The local copy lets the null check smart-cast the mutable property.
        val address = address
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
    }
}
