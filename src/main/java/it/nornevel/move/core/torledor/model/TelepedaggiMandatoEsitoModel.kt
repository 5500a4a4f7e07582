/*
 * Makes a single nullable esitoMandato string parcelable. The parcel holds only that one string.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiMandatoEsitoModel(
    var esitoMandato: String? = null,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(esitoMandato)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiMandatoEsitoModel?> =
            object : Parcelable.Creator<TelepedaggiMandatoEsitoModel?> {
                override fun createFromParcel(`in`: Parcel): TelepedaggiMandatoEsitoModel? {
                    // readString gives back null when null was written, so an empty result
                    // survives the round trip without any extra flag.
                    return TelepedaggiMandatoEsitoModel(esitoMandato = `in`.readString())
                }
                override fun newArray(size: Int): Array<TelepedaggiMandatoEsitoModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
