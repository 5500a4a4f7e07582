/*
 * Holds ibanAziendale, two nullable Booleans and codiceFiscaleIntestatario, and copies them to and
 * from an Android Parcel. The write and read sides must keep the same field order and encoding.
 * Any change to one side needs the same change on the other.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVIbanAziendaleModel(var ibanAziendale: String? = null,
                                           var ibanValido: Boolean? = null,
                                           var attivoSoloPerFatturazione: Boolean? = null,
                                           var codiceFiscaleIntestatario :String? = null ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ibanAziendale)
        // Each nullable Boolean takes a presence int and then, only when present, a 1 or 0. For
        // example, false writes 1,0 and null writes a single 0.
        if (ibanValido == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(ibanValido?.let { if (it) 1 else 0 } ?: 0)
        }
        if (attivoSoloPerFatturazione == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(attivoSoloPerFatturazione?.let { if (it) 1 else 0 } ?: 0)
        }
        parcel.writeString(codiceFiscaleIntestatario)
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVIbanAziendaleModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVIbanAziendaleModel {
            // Each Boolean is rebuilt from its flag: 0 gives null, otherwise the next int gives
            // the value, non-zero meaning true. For example, 1,1 reads as true.
            return TelepedaggiPVIbanAziendaleModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVIbanAziendaleModel?> {
            return arrayOfNulls(size)
        }
    }

}
