/*
 * Carries a postal address as ten nullable strings and copies it through an Android Parcel.
 * createFromParcel reads the strings back by position, so the constructor parameters, the reads
 * and the writes in writeToParcel must stay in the same order, and adding or moving a field means
 * changing all three together.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class TelepedaggiUserAddress(
    var address: String? = null,
    var civic: String? = null,
    var city: String? = null,
    var locality: String? = null,
    var cap: String? = null,
    var province: String? = null,
    var state: String? = null,
    var accountHolder: String? = null,
    var internalStairCase: String? = null,
    var presso: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiUserAddress> = object : Parcelable.Creator<TelepedaggiUserAddress> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiUserAddress {
                // Each readString fills the next constructor parameter in turn, from address
                // through presso, and yields null wherever null was written.
                return TelepedaggiUserAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiUserAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero tells the framework that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Also written inline inside TelepedaggiUser and TorledorContactAgency parcels, so
     * changing this layout changes theirs too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // flags is not consulted here, and every field is written as a plain string.
        dest.writeString(address)
        dest.writeString(civic)
        dest.writeString(city)
        dest.writeString(locality)
        dest.writeString(cap)
        dest.writeString(province)
        dest.writeString(state)
        dest.writeString(accountHolder)
        dest.writeString(internalStairCase)
        dest.writeString(presso)
    }
}
