/*
 * Carries an object id, its name and an optional list of request specifications through an Android
 * Parcel. The constructor reads the fields in the order writeToParcel writes them. A null string
 * or null list is encoded by the Parcel methods themselves, so no separate presence flag is
 * needed.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVSupportObjectModel(
    var idOggetto: String? = null,
    var nomeOggetto: String? = null,
    var specificheRichiesta: List<String>? = null
) : Parcelable {
    /**
     * createStringArrayList pairs with writeStringList and returns null when a null list was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idOggetto)
        parcel.writeString(nomeOggetto)
        parcel.writeStringList(specificheRichiesta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVSupportObjectModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVSupportObjectModel {
            return TelepedaggiPVSupportObjectModel(parcel)
        }

        override fun newArray(size: Int): Array<TelepedaggiPVSupportObjectModel?> {
            return arrayOfNulls(size)
        }
    }
}
