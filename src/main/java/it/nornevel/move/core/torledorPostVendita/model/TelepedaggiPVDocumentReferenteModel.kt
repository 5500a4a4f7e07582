/*
 * Carries four nullable strings and copies them into an Android Parcel and back. writeToParcel and
 * createFromParcel use the same order: dati, nome, oggetto, tipologia. A null string survives the
 * round trip as null through Parcel's writeString/readString pair.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVDocumentReferenteModel(
    var dati : String? = null,
    var nome : String? = null,
    var oggetto : String? = null,
    var tipologia: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TelepedaggiPVDocumentReferenteModel> {

        override fun createFromParcel(source: Parcel): TelepedaggiPVDocumentReferenteModel {
            return TelepedaggiPVDocumentReferenteModel(
                dati = source.readString(),
                nome = source.readString(),
                oggetto = source.readString(),
                tipologia = source.readString()
            )
        }
        override fun newArray(size: Int): Array<TelepedaggiPVDocumentReferenteModel?> {
            return arrayOfNulls(size)
        }

    }


    override fun describeContents() = 0

    /**
     * Swapping two lines here without doing the same in createFromParcel silently exchanges those
     * values on read, since all four are strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(dati)
        writeString(nome)
        writeString(oggetto)
        writeString(tipologia)
    }

}
