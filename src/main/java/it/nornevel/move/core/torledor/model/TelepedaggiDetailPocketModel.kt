/*
 * Copies an id, a list of strings, a title and a subtitle into an Android Parcel and back.
 * createFromParcel reads the values by position in exactly the order writeToParcel writes them.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiDetailPocketModel(var idProduct: String? = null,
                              var advategesSelected: List<String>? = null,
                              var titleProduct: String? = null,
                              var subTitle: String? = null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idProduct)
        // A null list is written as a -1 length, which createStringArrayList turns back into null,
        // so null and empty lists stay distinct.
        parcel.writeStringList(advategesSelected)
        parcel.writeString(titleProduct)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiDetailPocketModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiDetailPocketModel {
            return TelepedaggiDetailPocketModel(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TelepedaggiDetailPocketModel?> {
            return arrayOfNulls(size)
        }
    }
}
