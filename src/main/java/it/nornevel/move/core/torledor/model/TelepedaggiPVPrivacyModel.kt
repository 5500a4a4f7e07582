/*
 * Holds a descrizione string, two nullable ints (idConsenso and ordinamento) and a nullable
 * Boolean valore, and serialises them to a Parcel. Each nullable field carries its own presence
 * flag, so the reader in CREATOR has to consume the flags and values in exactly the order
 * writeToParcel emits them.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVPrivacyModel(
    var descrizione: String? = null,
    var idConsenso: Int? = null,
    var ordinamento: Int? = null,
    var valore: Boolean? = null
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(descrizione)
            // A nullable Int is written as a flag and then the value. For example, null writes 0
            // and 7 writes 1 then 7. Without the flag, a stored 0 could not be told apart from
            // null.
            if(idConsenso == null) writeInt(0) else {
                writeInt(1)
                writeInt(idConsenso!!)
            }
            if(ordinamento == null) writeInt(0) else {
                writeInt(1)
                writeInt(ordinamento!!)
            }
            // valore is encoded as 0 for null, 1,1 for true and 1,0 for false.
            if(valore == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (valore!!) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiPVPrivacyModel> =
            object : Parcelable.Creator<TelepedaggiPVPrivacyModel> {
                // This creator is typed non-null, so createFromParcel never returns null. newArray
                // still returns an array whose slots all start as null.
                override fun createFromParcel(`in`: Parcel): TelepedaggiPVPrivacyModel {
                    return TelepedaggiPVPrivacyModel(
                        descrizione = `in`.readString(),
                        idConsenso = if(`in`.readInt() == 0) null else `in`.readInt(),
                        ordinamento = if(`in`.readInt() == 0) null else `in`.readInt(),
                        valore = if(`in`.readInt() == 0) null else `in`.readInt() != 0
                    )
                }
                override fun newArray(size: Int): Array<TelepedaggiPVPrivacyModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
