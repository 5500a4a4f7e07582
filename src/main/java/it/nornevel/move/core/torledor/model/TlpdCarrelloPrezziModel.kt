/*
 * Holds a price amount and its currency, and parcels them in a fixed order: a presence int for the
 * nullable amount, the double itself only when present, then the currency string.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TlpdCarrelloPrezziModel(
    val valore: Double? = null,
    val valuta: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		parcel.readString()
	)


	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (valore == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// writeDouble cannot take null, hence the flag; an amount of 12.5 goes out as 1
			// followed by 12.5.
			parcel.writeDouble(valore)
		}
		parcel.writeString(valuta)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TlpdCarrelloPrezziModel> {
		override fun createFromParcel(parcel: Parcel): TlpdCarrelloPrezziModel {
			return TlpdCarrelloPrezziModel(parcel)
		}

		override fun newArray(size: Int): Array<TlpdCarrelloPrezziModel?> {
			return arrayOfNulls(size)
		}
	}

}
