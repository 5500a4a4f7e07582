/*
 * Holds a payment method's alias, pan, token, holder names, expiry, favourite mark, brand and
 * channel as a Parcelable. writeToParcel and createFromParcel handle the nine fields by position,
 * in declaration order, so adding or reordering a field means updating both.
 */
package it.nornevel.move.core.common.user.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethods(
    var alias: String? = null,
    var pan: String? = null,
    var token: String? = null,
    var holderName: String? = null,
    var holderSurname: String? = null,
    var expiredDate: String? = null,
    var favourite: Boolean = false,
    var brand: String? = null,
    var channel: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(alias)
        out.writeString(pan)
        out.writeString(token)
        out.writeString(holderName)
        out.writeString(holderSurname)
        out.writeString(expiredDate)
        // favourite is non-null, so it needs no presence marker: true is written as 1 and false as
        // 0.
        out.writeInt(if (favourite) 1 else 0)
        out.writeString(brand)
        out.writeString(channel)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentMethods> = object : Parcelable.Creator<PaymentMethods> {
            // Reads the six strings, then the favourite int, then the last two strings, mirroring
            // writeToParcel. Any nonzero int becomes true.
            override fun createFromParcel(parcel: Parcel): PaymentMethods = PaymentMethods(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<PaymentMethods?> = arrayOfNulls(size)
        }
    }
}
