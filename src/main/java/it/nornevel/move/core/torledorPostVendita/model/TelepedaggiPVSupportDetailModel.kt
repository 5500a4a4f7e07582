/*
 * Holds a detail id, a name and an optional list of request objects, parceled by hand.
 * writeToParcel writes the two strings, then a presence int, then the list size, then each element
 * inline through its own writeToParcel. The Parcel constructor mirrors this order and rebuilds
 * each element through TelepedaggiPVSupportObjectModel.CREATOR, so that class's write and read
 * order must also match.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVSupportDetailModel (
    var idDettaglio: String? = null,
    var nomeDettaglio: String? = null,
    var oggettoRichiesta: ArrayList<TelepedaggiPVSupportObjectModel>? = null
    ): Parcelable {


        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // elements are written without per-item null flags
                val size = parcel.readInt()
                // The list is sized from the written count. For example, a presence of 1 and a
                // size of 3 read exactly three elements, while a size of 0 gives an empty list
                // rather than null.
                val list = ArrayList<TelepedaggiPVSupportObjectModel>(size)
                repeat(size) {
                    list.add(TelepedaggiPVSupportObjectModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) 
        {
            parcel.writeString(idDettaglio)
            parcel.writeString(nomeDettaglio)

            // The presence int lets a null list and an empty list round-trip as different values.
            if(oggettoRichiesta == null) parcel.writeInt(0) else 
            {
                parcel.writeInt(1)
                parcel.writeInt(oggettoRichiesta?.size!!)
                oggettoRichiesta?.forEach {
                    // Elements are written back to back with no separators, so each one must read
                    // exactly what it wrote for the next element to line up.
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int 
        {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TelepedaggiPVSupportDetailModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVSupportDetailModel 
            {
                return TelepedaggiPVSupportDetailModel(parcel)
            }

            override fun newArray(size: Int): Array<TelepedaggiPVSupportDetailModel?> 
            {
                return arrayOfNulls(size)
            }
        }


}
