/*
 * Carries one attached file's data string, document id, name, image Uri and size through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order. The Uri goes through
 * writeParcelable, and size is guarded by a presence flag.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVSegnalationFileModel(
    var dati: String? = null,
    var idDocumento: String? = null,
    var nomeFile: String? = null,
    var uriImage: Uri? = null,
    var size: Long? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dati)
        parcel.writeString(idDocumento)
        parcel.writeString(nomeFile)
        // writeParcelable records the Uri's class along with its data and accepts null, so
        // readParcelable can rebuild it with this class's loader.
        parcel.writeParcelable(uriImage, flags)
        // presence flag, then the value
        val sizeValue = size
        // Example: a size of 2048 writes 1 then 2048L, while null writes only 0.
        if (sizeValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sizeValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVSegnalationFileModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVSegnalationFileModel {
            // Kotlin evaluates the arguments left to right, so the reads happen in the same order
            // as the writes.
            return TelepedaggiPVSegnalationFileModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Uri>(TelepedaggiPVSegnalationFileModel::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<TelepedaggiPVSegnalationFileModel?> {
            return arrayOfNulls(size)
        }
    }
}
