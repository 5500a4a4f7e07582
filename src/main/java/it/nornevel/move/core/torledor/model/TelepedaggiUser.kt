/*
 * Flattens a user record into an Android Parcel and rebuilds it from one, so it can travel in
 * Intents or Bundles. The writer and the reader walk the fields in one fixed order: nine strings,
 * then the agency list, the plate array, the residential address and the verification flag. Nested
 * TorledorContactAgency and TelepedaggiUserAddress objects are written inline through their own
 * writeToParcel and read back through their CREATOR, so their layouts are part of this one.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class TelepedaggiUser(
    var name: String? = null,
    var surname: String? = null,
    var fiscalCode: String? = null,
    var birthDate: String? = null,
    var birthPlace: String? = null,
    var birthProvince: String? = null,
    var gender: String? = null,
    var phoneNumber: String? = null,
    var mail: String? = null,
    var agencyList: List<TorledorContactAgency>? = null,
    var carPlateList: Array<String>? = null,
    var residentialAddress: TelepedaggiUserAddress? = null,
    var fiscalCodeVerified: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiUser> = object : Parcelable.Creator<TelepedaggiUser> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiUser {
                // Constructor arguments are evaluated left to right, so each read here must sit at
                // the same position as the matching write in writeToParcel.
                return TelepedaggiUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else {
                        // list is written as its size followed by each element
                        val size = parcel.readInt()
                        ArrayList<TorledorContactAgency>(size).also { list ->
                            repeat(size) { list.add(TorledorContactAgency.CREATOR.createFromParcel(parcel)) }
                        }
                    }),
                    parcel.createStringArray(),
                    (if (parcel.readInt() == 0) null else TelepedaggiUserAddress.CREATOR.createFromParcel(parcel)),
                    (if (parcel.readInt() == 0) null else parcel.readInt()!=0)
                )
            }
            override fun newArray(size: Int): Array<TelepedaggiUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(fiscalCode)
        dest.writeString(birthDate)
        dest.writeString(birthPlace)
        dest.writeString(birthProvince)
        dest.writeString(gender)
        dest.writeString(phoneNumber)
        dest.writeString(mail)
        val list = agencyList
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader gives back
        // null and an empty list respectively.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (agency in list) {
                agency.writeToParcel(dest, flags)
            }
        }
        // writeStringArray handles null itself, which matches createStringArray on the read side
        // without an extra presence flag.
        dest.writeStringArray(carPlateList)
        val address = residentialAddress
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        // Encoded as a presence flag plus a value: null writes [0], false writes [1, 0] and true
        // writes [1, 1].
        val verified = fiscalCodeVerified
        if (verified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (verified) 1 else 0)
        }
    }
}
