/*
 * Carries fifteen nullable string fields through an Android Parcel. writeToParcel writes them one
 * after another in constructor order, with no field tags. createFromParcel rebuilds the object by
 * passing fifteen readString results to the constructor by position. TelepedaggiDIPModel relies on
 * each instance consuming exactly these fifteen strings when it unpacks a list, so adding,
 * removing or reordering a field means editing both methods at the same position.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiDocumentInformativiModel(var idDocumento: String? = null,
                                               var tipologia: String? = null,
                                               var titolo: String? = null,
                                               var canale: String? = null,
                                               var caseId: String? = null,
                                               var compagnia: String? = null,
                                               var dati: String? = null,
                                               var fineValidita: String? = null,
                                               var inizioValidita: String? = null,
                                               var nomeFile: String? = null,
                                               var oggetto: String? = null,
                                               var prodotto: String? = null,
                                               var uploadMode: String? = null,
                                               var uploadSystem: String? = null,
                                               var versione: String? = null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so absent fields round-trip
        // unchanged.
        parcel.writeString(idDocumento)
        parcel.writeString(tipologia)
        parcel.writeString(titolo)
        parcel.writeString(canale)
        parcel.writeString(caseId)
        parcel.writeString(compagnia)
        parcel.writeString(dati)
        parcel.writeString(fineValidita)
        parcel.writeString(inizioValidita)
        parcel.writeString(nomeFile)
        parcel.writeString(oggetto)
        parcel.writeString(prodotto)
        parcel.writeString(uploadMode)
        parcel.writeString(uploadSystem)
        parcel.writeString(versione)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiDocumentInformativiModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiDocumentInformativiModel {
            // The n-th readString feeds the n-th constructor parameter. For example, the eighth
            // value read becomes fineValidita because fineValidita was the eighth written, so a
            // mismatch would silently shift values between fields rather than fail.
            return TelepedaggiDocumentInformativiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TelepedaggiDocumentInformativiModel?> {
            return arrayOfNulls(size)
        }
    }
}
