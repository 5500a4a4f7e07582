/*
 * Parcelable station record with address parts, optional coordinates and a supplier type. Strings
 * are written directly. Each nullable Double and the enum are preceded by an int flag, 0 for
 * absent and 1 for present, so CREATOR can restore null. The enum is stored as its name, and
 * CREATOR reads the fields in the same order they are written. The companion also converts
 * supplier ids to types and back.
 */
package it.nornevel.move.core.refueling.model

import android.os.Parcel
import android.os.Parcelable

class RefuelingModel(
    val refuelingId: String?,
    val name: String?,
    val address: String?,
    val city: String?,
    val county: String?,
    val country: String?,
    val postalCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val type: RefuelingType?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(refuelingId)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(county)
        dest.writeString(country)
        dest.writeString(postalCode)
        // A null latitude writes only 0. A latitude of 45.4 writes 1 and then 45.4, and the reader
        // calls readDouble only when the flag is nonzero.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The type is stored by name, so renaming a constant makes valueOf throw when it reads
            // older parcels.
            dest.writeString(type.name)
        }
    }

    override fun describeContents() = 0

    enum class RefuelingType {
        Q8, TAMOIL, IP
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RefuelingModel> = object : Parcelable.Creator<RefuelingModel> {
            override fun createFromParcel(parcel: Parcel): RefuelingModel {
                return RefuelingModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else RefuelingType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<RefuelingModel?> {
                return arrayOfNulls(size)
            }
        }

        // Unknown supplier ids fall back to IP.
        fun getFornitoreById(typeInt: Int?): RefuelingType {
            return when (typeInt) {
                4 -> RefuelingType.Q8
                5 -> RefuelingType.TAMOIL
                2 -> RefuelingType.IP
                else -> RefuelingType.IP
            }
        }

        /**
         * Inverse of getFornitoreById for the three types, and null gives 2 to match the IP
         * fallback. For example, id 7 becomes IP, which maps back to 2.
         */
        fun getIdByFornitore(type: RefuelingType?): Int {
            return when (type) {
                RefuelingType.Q8 -> 4
                RefuelingType.TAMOIL -> 5
                RefuelingType.IP -> 2
                else -> 2
            }
        }
    }

}
