/*
 * Carries three nullable customer identifiers across Android Parcels. writeToParcel and
 * createFromParcel must keep the same field order, since the parcel stores values by position, not
 * by name.
 */
package it.nornevel.move.core.common.user.model

import android.os.Parcel
import android.os.Parcelable

data class Cliente(
    var cfPiva: String? = null,
    var partyIdCliente: String? = null,
    var taxCode: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cfPiva)
        out.writeString(partyIdCliente)
        out.writeString(taxCode)
    }
    companion object CREATOR : Parcelable.Creator<Cliente> {
        /**
         * Reads back cfPiva, partyIdCliente and taxCode in the order they were written, and null
         * strings come back as null.
         */
        override fun createFromParcel(parcel: Parcel): Cliente = Cliente(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<Cliente?> = arrayOfNulls(size)
    }
}
