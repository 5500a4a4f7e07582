/*
 * Holds four nullable strings and makes them Parcelable by writing them in declaration order and
 * reading them back in that order into the positional constructor.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVDatiMandatoModel(
    var CustomerID: String? = null,
    var ID: String? = null,
    var KBChildCustomerID: String? = null,
    var StatoMandato: String?= null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // writeString accepts null and readString returns it, so no presence flags are needed; a
        // new field must go at the same position on both sides.
        writeString(CustomerID)
        writeString(ID)
        writeString(KBChildCustomerID)
        writeString(StatoMandato)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TelepedaggiPVDatiMandatoModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVDatiMandatoModel = parcel.run {
                TelepedaggiPVDatiMandatoModel(
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPVDatiMandatoModel?> = arrayOfNulls(size)
        }
    }
}
