/*
 * Carries four nullable text fields and copies them to and from a Parcel as plain strings. Reading
 * and writing must keep the same order, because a Parcel stores no field names; swapping two
 * writes would silently swap the values on the other side.
 */
package it.nornevel.move.core.common.user.model

import android.os.Parcel
import android.os.Parcelable

data class InfoUtenteModel(
    var classificazione: String? = null,
    var cognome: String? = null,
    var nome: String? = null,
    var ragioneSociale:String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<InfoUtenteModel> {
        override fun createFromParcel(parcel: Parcel): InfoUtenteModel {
            return InfoUtenteModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InfoUtenteModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so each field may stay null through the round trip.
        parcel.writeString(classificazione)
        parcel.writeString(cognome)
        parcel.writeString(nome)
        parcel.writeString(ragioneSociale)
    }
}
