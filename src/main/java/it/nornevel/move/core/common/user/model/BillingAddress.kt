/*
 * Billing address that can cross an Android Parcel. writeToParcel writes the id and then each
 * field in constructor order, and CREATOR reads them back by position in that same order, so both
 * lists must change together.
 */
package it.nornevel.move.core.common.user.model

import android.os.Parcel
import android.os.Parcelable

data class BillingAddress(
    val id: Long,
    var name: String?,
    var addressComposed: String?,
    var isDefault: Boolean,
    var vatNumber: String? = null,
    var fiscalCode: String? = null,
    var codiceDestinatario: String?,
    var indirizzoPec: String?,
    var addressAndNum: String? = null,
    var city: String? = null,
    var province: String? = null,
    var postalCode: String? = null,
    var state: String? = null
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(addressComposed)
        // isDefault travels as an int, 1 for true and 0 for false, and createFromParcel treats any
        // nonzero value as true.
        out.writeInt(if (isDefault) 1 else 0)
        out.writeString(vatNumber)
        out.writeString(fiscalCode)
        out.writeString(codiceDestinatario)
        out.writeString(indirizzoPec)
        out.writeString(addressAndNum)
        out.writeString(city)
        out.writeString(province)
        out.writeString(postalCode)
        out.writeString(state)
    }
    companion object CREATOR : Parcelable.Creator<BillingAddress> {
        /**
         * The arguments are read positionally, so their order must match writeToParcel exactly,
         * because swapping two strings would silently fill the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): BillingAddress = BillingAddress(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())
        /**
         * The array slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<BillingAddress?> = arrayOfNulls(size)
    }
}
