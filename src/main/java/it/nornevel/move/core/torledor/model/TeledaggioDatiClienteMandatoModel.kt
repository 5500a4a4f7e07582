/*
 * Holds seven optional strings and an optional TelepedaggiUserAddress and moves them through an
 * Android Parcel. writeToParcel and createFromParcel handle the eight fields in declaration order:
 * four strings, the flagged address, then three more strings.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TeledaggioDatiClienteMandatoModel(
    var cognome: String? = null,
    var denominazione: String? = null,
    var email: String? = null,
    var iban: String? = null,
    var indirizzo: TelepedaggiUserAddress? = null,
    var nome: String? = null,
    var ragioneSociale: String? = null,
    var telefono: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TeledaggioDatiClienteMandatoModel> {
        override fun createFromParcel(parcel: Parcel): TeledaggioDatiClienteMandatoModel =
            with(parcel) {
                TeledaggioDatiClienteMandatoModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TelepedaggiUserAddress.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

        override fun newArray(size: Int): Array<TeledaggioDatiClienteMandatoModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(cognome)
            writeString(denominazione)
            writeString(email)
            writeString(iban)
            // Presence flag for the optional address: 0 for null, 1 followed by its data.
            val address = indirizzo
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(parcel, flags)
            }
            writeString(nome)
            writeString(ragioneSociale)
            writeString(telefono)
        }
}
