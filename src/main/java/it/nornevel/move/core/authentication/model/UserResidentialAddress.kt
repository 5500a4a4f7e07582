/*
 * Stores a residential address as six nullable strings and parcels them in declaration order;
 * CREATOR rebuilds them in that same order. isFilled reports whether every required part is
 * present.
 */
package it.nornevel.move.core.authentication.model

import android.os.Parcel
import android.os.Parcelable

data class UserResidentialAddress(
    var indirizzo: String? = null,
    var interno: String? = null,
    var comune: String? = null,
    var provincia: String? = null,
    var cap: String? = null,
    var stato: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(indirizzo)
        out.writeString(interno)
        out.writeString(comune)
        out.writeString(provincia)
        out.writeString(cap)
        out.writeString(stato)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The "interno" field is optional and not required for a complete address
    fun isFilled(): Boolean {
        // Blank counts as missing. For example, cap = "  " with all other required fields set
        // returns false, while a null interno alone still returns true.
        return !(indirizzo.isNullOrBlank() || comune.isNullOrBlank() || provincia.isNullOrBlank() || cap.isNullOrBlank() || stato.isNullOrBlank())
    }

    companion object CREATOR : Parcelable.Creator<UserResidentialAddress> {
        override fun createFromParcel(src: Parcel): UserResidentialAddress {
            // These positional reads must mirror the order used in writeToParcel.
            return UserResidentialAddress(
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString()
            )
        }

        override fun newArray(size: Int): Array<UserResidentialAddress?> {
            return arrayOfNulls(size)
        }
    }
}
