/*
 * Moves an optional list of TelepedaggiDocumentInformativiModel items through an Android Parcel.
 * writeToParcel emits a presence flag, a count and each item's fields in order. createFromParcel
 * reads that same sequence and hands each item to TelepedaggiDocumentInformativiModel.CREATOR, so
 * both sides must change together.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiDIPModel(var documentInformativi :ArrayList<TelepedaggiDocumentInformativiModel>? = null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as 0, otherwise as 1 followed by the size and the items
        val list = documentInformativi
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, not null, so the flag
            // keeps the two cases apart.
            parcel.writeInt(list.size)
            for (document in list) {
                document.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiDIPModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiDIPModel {
            val documentInformativi: ArrayList<TelepedaggiDocumentInformativiModel>?
            if (parcel.readInt() == 0) {
                documentInformativi = null
            } else {
                val size = parcel.readInt()
                documentInformativi = ArrayList<TelepedaggiDocumentInformativiModel>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly the strings one item wrote, which leaves the
                    // parcel positioned at the start of the next item.
                    documentInformativi.add(TelepedaggiDocumentInformativiModel.CREATOR.createFromParcel(parcel))
                }
            }
            return TelepedaggiDIPModel(documentInformativi)
        }

        override fun newArray(size: Int): Array<TelepedaggiDIPModel?> {
            return arrayOfNulls(size)
        }
    }
}
