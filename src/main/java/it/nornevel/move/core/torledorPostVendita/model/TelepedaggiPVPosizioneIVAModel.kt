/*
 * Holds a VAT position's status and type as two nullable strings, written to and read from a
 * Parcel in the order stato, then tipologia.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVPosizioneIVAModel(var stato: String? = null, var tipologia: String? = null) :
    Parcelable {


    override fun toString(): String {
        return "TelepedaggiPVPosizioneIVAModel(stato=$stato, Tipologia=$tipologia)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stato)
        parcel.writeString(tipologia)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVPosizioneIVAModel> {
        /**
         * Kotlin evaluates arguments left to right, so the first string read becomes stato, which
         * matches the write order.
         */
        override fun createFromParcel(parcel: Parcel) = TelepedaggiPVPosizioneIVAModel(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<TelepedaggiPVPosizioneIVAModel?>(size)
    }

}
