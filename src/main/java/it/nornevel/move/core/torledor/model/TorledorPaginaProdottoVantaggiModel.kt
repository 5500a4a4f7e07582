/*
 * Writes a product advantage's two strings and optional image id to a Parcel and reads them back
 * in the same order.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorPaginaProdottoVantaggiModel(
    var titolo: String? = null,
    var descrizione: String? = null,
    var idImmagine: Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(titolo)
		parcel.writeString(descrizione)
		// Presence flag before the value
		val idImmagine = idImmagine
		if (idImmagine == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(idImmagine)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TorledorPaginaProdottoVantaggiModel> {
		override fun createFromParcel(parcel: Parcel): TorledorPaginaProdottoVantaggiModel {
			// Arguments run left to right, so an id of 0 is written as flag 1 then 0 and reads
			// back as 0, while null writes only flag 0 and reads back as null.
			return TorledorPaginaProdottoVantaggiModel(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<TorledorPaginaProdottoVantaggiModel?> {
			return arrayOfNulls(size)
		}
	}
}
