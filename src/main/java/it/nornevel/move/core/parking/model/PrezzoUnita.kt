/*
 * Parcels a unit price made of an optional integer amount and a currency string, writing a flag
 * for whether the amount is present before the amount itself.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class PrezzoUnita(
    var importo: Int? = null,
    var valuta: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the compiler treat it as non-null after the null
        // check.
        val amount = importo
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        parcel.writeString(valuta)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrezzoUnita> {
        override fun createFromParcel(parcel: Parcel): PrezzoUnita =
            PrezzoUnita(
                importo = if (parcel.readInt() == 0) null else parcel.readInt(),
                valuta = parcel.readString()
            )

        override fun newArray(size: Int): Array<PrezzoUnita?> = arrayOfNulls(size)
    }
}
