/*
 * Holds registration data as nullable, mutable properties and flattens it into an Android Parcel.
 * writeToParcel emits ten strings in declaration order, then each nested object behind an int
 * presence flag. CREATOR.createFromParcel reads that same sequence back by position, so both
 * methods must change together whenever a property is added, removed or reordered.
 */
package it.nornevel.move.core.authentication.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class RegistrationData(
    var cellulare: String? = null,
    var codiceFiscale: String? = null,
    var cognome: String? = null,
    var email: String? = null,
    var nome: String? = null,
    var numeroPolizza: String? = null,
    var partitaIva: String? = null,
    var password: String? = null,
    var ramoId: String? = null,
    var username: String? = null,
    var consensiUnipolTech: ConsensiUnipolTech? = null,
    var indirizzo: UserResidentialAddress? = null
) : Parcelable {
    /**
     * The write order is the wire format: a Parcel carries no field names, so swapping two
     * writeString calls would silently swap those values on the reading side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cellulare)
        out.writeString(codiceFiscale)
        out.writeString(cognome)
        out.writeString(email)
        out.writeString(nome)
        out.writeString(numeroPolizza)
        out.writeString(partitaIva)
        out.writeString(password)
        out.writeString(ramoId)
        out.writeString(username)

        // Nullable parcelables are preceded by a presence flag (0 = null, 1 = present)
        if (consensiUnipolTech == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The flag has just been written as 1, so the nested object follows directly and is
            // read back by parcelableCreator<ConsensiUnipolTech>().
            consensiUnipolTech?.writeToParcel(out, flags)
        }

        // The address uses the same flag scheme and is written last, matching the final
        // constructor argument read in createFromParcel.
        if (indirizzo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            indirizzo?.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationData> {
        /**
         * Arguments are evaluated left to right, so the readString calls take the strings in
         * written order. Each readInt takes a flag before its nested object is read, and a 0 flag
         * yields null without reading further.
         */
        override fun createFromParcel(src: Parcel): RegistrationData {
            return RegistrationData(
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                if (src.readInt() == 0) null else parcelableCreator<ConsensiUnipolTech>().createFromParcel(
                    src
                ),
                if (src.readInt() == 0) null else UserResidentialAddress.CREATOR.createFromParcel(
                    src
                )
            )

        }

        override fun newArray(size: Int): Array<RegistrationData?> {
            return arrayOfNulls(size)
        }
    }
}
