/*
 * Holds one contract document's update date, id, title and type as nullable strings, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes the four strings
 * in declaration order and the parcel constructor reads them back in that same order, so both must
 * change together.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiContractDocumentModel(
    var updateDate: String? = null,
    var documentId: String? = null,
    var title: String? = null,
    var tipology: String? = null
): Parcelable {


    /**
     * Reading is positional, and a null written by writeString comes back as null, so an unset
     * property stays unset.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(updateDate)
        writeString(documentId)
        writeString(title)
        writeString(tipology)
    }


    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<TelepedaggiContractDocumentModel> {


        override fun createFromParcel(parcel: Parcel): TelepedaggiContractDocumentModel {
            return TelepedaggiContractDocumentModel(parcel)
        }


        override fun newArray(size: Int): Array<TelepedaggiContractDocumentModel?> {
            return arrayOfNulls(size)
        }


    }


}
