/*
 * Describes one request type: an optional list of details plus an id and a name. It copies them
 * through an Android Parcel. The detail list goes first, as a presence int, a size and each
 * detail's inline fields. The two strings follow it. The constructor must consume the whole list
 * block before reading idRichiesta and nomeRichiesta, otherwise the strings would be read from
 * detail data.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVSupportTypelModel(
    var dettaglioRichiesta: List<TelepedaggiPVSupportDetailModel>? = null,
    var idRichiesta: String? = null,
    var nomeRichiesta: String? = null
) : Parcelable {
    // List layout: presence flag, then size, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The size was written just after the presence flag. An empty list therefore reads
            // back as empty, not null.
            val size = parcel.readInt()
            val list = ArrayList<TelepedaggiPVSupportDetailModel>(size)
            for (i in 0 until size) {
                list.add(TelepedaggiPVSupportDetailModel.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = dettaglioRichiesta
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Each detail writes its fields through its own writeToParcel, and
                // TelepedaggiPVSupportDetailModel.CREATOR must read back exactly that many.
                item.writeToParcel(parcel, flags)
            }
        }
        // The strings are written after the list, matching the constructor's argument order.
        parcel.writeString(idRichiesta)
        parcel.writeString(nomeRichiesta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVSupportTypelModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVSupportTypelModel {
            return TelepedaggiPVSupportTypelModel(parcel)
        }

        override fun newArray(size: Int): Array<TelepedaggiPVSupportTypelModel?> {
            return arrayOfNulls(size)
        }
    }
}
