/*
 * Holds the data of a summary step (four optional flags, a timestamp, a consent list and a
 * mandate) and makes it Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields
 * in the same order and encoding, because a Parcel is read by position, so adding or reordering a
 * property means changing both sides together.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorSummaryData(

	var verifiedStep : Boolean? = null,
	var lastModifyDateTimestamp : String? = null,
	var listaConsensiAnagrafica : List<TelepedaggiPVPrivacyModel>? = null,
	var presaVisioneDip : Boolean? = null,
	var ricontatto : Boolean? = null,
	var firmFes : Boolean? = null,
	var mandato : TelepedaggiMandatoModel? = null
) : Parcelable {

	override fun describeContents() = 0

	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
		// A present Boolean takes two ints, e.g. false writes 1 then 0, while null writes only 0.
		verifiedStep?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
		// No presence flag here: writeString records null itself and readString returns it.
		writeString(lastModifyDateTimestamp)
		listaConsensiAnagrafica?.let {
			writeInt(1)
			writeInt(it.size)
			// Items are written inline after the count, so the reader must consume exactly size
			// items.
			it.forEach { item -> item.writeToParcel(parcel, flags) }
		} ?: writeInt(0)
		presaVisioneDip?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
		ricontatto?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
		firmFes?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
		mandato?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<TorledorSummaryData> {
			override fun createFromParcel(parcel: Parcel): TorledorSummaryData = parcel.run {
				TorledorSummaryData(
					if (readInt() == 0) null else readInt() != 0,
					readString(),
					if (readInt() == 0) null else {
						val size = readInt()
						ArrayList<TelepedaggiPVPrivacyModel>(size).apply {
							repeat(size) { add(TelepedaggiPVPrivacyModel.CREATOR.createFromParcel(parcel)) }
						}
					},
					if (readInt() == 0) null else readInt() != 0,
					if (readInt() == 0) null else readInt() != 0,
					if (readInt() == 0) null else readInt() != 0,
					if (readInt() != 0) TelepedaggiMandatoModel.CREATOR.createFromParcel(parcel) else null
				)
			}
			override fun newArray(size: Int) = arrayOfNulls<TorledorSummaryData>(size)
		}
	}


}
