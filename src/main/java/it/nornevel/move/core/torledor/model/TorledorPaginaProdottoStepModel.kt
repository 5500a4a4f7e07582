/*
 * Writes one product page step to a Parcel and reads it back, passing its optional Box to Box's
 * own parcel methods behind an int flag.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorPaginaProdottoStepModel(
    var descrizione: String? = null,
    var box: Box? = null,
    var descrizione2: String? = null,
    var descrizione3: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(descrizione)
		// Presence flag before the box
		val box = box
		if (box == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Box writes right after its flag, so Box's CREATOR must read exactly these bytes
			// before descrizione2 is reached.
			box.writeToParcel(parcel, flags)
		}
		parcel.writeString(descrizione2)
		parcel.writeString(descrizione3)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TorledorPaginaProdottoStepModel> {
		override fun createFromParcel(parcel: Parcel): TorledorPaginaProdottoStepModel {
			// Kotlin evaluates arguments left to right, so the reads follow the write order and
			// the flag is read before any Box is parsed.
			return TorledorPaginaProdottoStepModel(
				parcel.readString(),
				if (parcel.readInt() == 0) null else Box.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TorledorPaginaProdottoStepModel?> {
			return arrayOfNulls(size)
		}
	}
}
