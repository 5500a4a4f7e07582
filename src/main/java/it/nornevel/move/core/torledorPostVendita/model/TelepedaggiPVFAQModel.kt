package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only two nullable strings; the parcel holds domanda and then risposta.
 */
data class TelepedaggiPVFAQModel(
    var domanda :String? = null,
    var risposta :String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVFAQModel> {

        override fun createFromParcel(source: Parcel): TelepedaggiPVFAQModel {
            return TelepedaggiPVFAQModel(
                domanda = source.readString(),
                risposta = source.readString()
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVFAQModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0
    /**
     * Keep this order in step with createFromParcel, because reads are positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(domanda)
        writeString(risposta)
    }

}
