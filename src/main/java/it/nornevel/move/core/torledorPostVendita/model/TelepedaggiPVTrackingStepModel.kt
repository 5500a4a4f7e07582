/*
 * Holds one tracking step (a code, a description and a nullable current-step flag) and writes it
 * to an Android Parcel by hand. The two strings use writeString and readString, which carry null
 * themselves. The Boolean needs its own presence int. The constructor reads fields in the same
 * order writeToParcel writes them.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVTrackingStepModel(
    var codiceStepSpedizione: String? = null,
    var descrizioneStepSpedizione: String? = null,
    var stepCorrente: Boolean? = null
) : Parcelable {
    // The nullable flag is stored as a presence int followed by its value as 0/1.
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(codiceStepSpedizione)
        writeString(descrizioneStepSpedizione)
        // Local copy lets the null check smart-cast the mutable property.
        val current = stepCorrente
        if (current == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (current) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiPVTrackingStepModel> =
            object : Parcelable.Creator<TelepedaggiPVTrackingStepModel> {
                override fun createFromParcel(parcel: Parcel): TelepedaggiPVTrackingStepModel =
                    TelepedaggiPVTrackingStepModel(parcel)

                override fun newArray(size: Int): Array<TelepedaggiPVTrackingStepModel?> =
                    arrayOfNulls(size)
            }
    }
}
