/*
 * Holds an id, a nullable answer flag (risposta) and a text, and flattens them into an Android
 * Parcel. writeToParcel and the CREATOR's createFromParcel must handle the fields in the same
 * order: id, then risposta, then testo.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiDomandeModel(
    var id: String? = null,
    var risposta: Boolean? = null,
    var testo: String? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(id)
            // A nullable Boolean goes in as a presence flag followed by the value. So null writes
            // just 0, true writes 1 then 1, and false writes 1 then 0.
            if(risposta == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (risposta!!) 1 else 0)
            }
            writeString(testo)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelepedaggiDomandeModel?> =
            object : Parcelable.Creator<TelepedaggiDomandeModel?> {
                // The flag int is read first, and a second int is read only when the flag is
                // nonzero, so the read position stays in step with the writer.
                override fun createFromParcel(`in`: Parcel): TelepedaggiDomandeModel? {
                    return TelepedaggiDomandeModel(
                        id = `in`.readString(),
                        risposta = if(`in`.readInt() == 0) null else `in`.readInt() != 0,
                        testo = `in`.readString()
                    )
                }
                override fun newArray(size: Int): Array<TelepedaggiDomandeModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
