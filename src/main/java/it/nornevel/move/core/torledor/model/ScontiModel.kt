/*
 * Holds five optional discount fields and moves them through an Android Parcel. writeToParcel and
 * createFromParcel must handle them in the same order: description, level, percentage, period,
 * then type.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class ScontiModel(
    var descrizioneSconto: String? = null,
    var livelloPeriodo: Int? = null,
    var percentualeSconto: Int? = null,
    var periodo: Int? = null,
    var tipoPeriodo: String? = null,
) : Parcelable {
    // Each nullable Int is preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so the two String fields need
        // no presence flag.
        parcel.writeString(descrizioneSconto)
        val livello = livelloPeriodo
        if (livello == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(livello)
        }
        val percentuale = percentualeSconto
        if (percentuale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentuale)
        }
        val periodoValue = periodo
        if (periodoValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(periodoValue)
        }
        parcel.writeString(tipoPeriodo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScontiModel> {
        override fun createFromParcel(parcel: Parcel): ScontiModel =
            ScontiModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<ScontiModel?> = arrayOfNulls(size)
    }
}
