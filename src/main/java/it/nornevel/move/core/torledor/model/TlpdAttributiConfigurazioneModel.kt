/*
 * Carries one name/value configuration pair through a Parcel. writeToParcel and CREATOR write and
 * read the two strings in the same order.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TlpdAttributiConfigurazioneModel(
    var nome: String? = null,
    var valore: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nome)
        parcel.writeString(valore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TlpdAttributiConfigurazioneModel> {
        override fun createFromParcel(parcel: Parcel): TlpdAttributiConfigurazioneModel {
            // The first string read becomes nome and the second valore, so swapping either side
            // would swap the pair.
            return TlpdAttributiConfigurazioneModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TlpdAttributiConfigurazioneModel?> {
            return arrayOfNulls(size)
        }
    }
}
