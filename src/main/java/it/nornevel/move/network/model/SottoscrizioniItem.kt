/*
 * Holds one subscription record decoded from JSON and lets Android pass it inside a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same five values in the same
 * sequence, or every later value would be read from the wrong position.
 */
package it.nornevel.move.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Parcel-backed model whose serialized names come from the Json annotations; the parcel layout
 * follows constructor order.
 */
data class SottoscrizioniItem(

    @Json(name = "tsValidita")
    val tsValidita: String? = null,

    @Json(name = "contesto")
    val contesto: String? = null,

    @Json(name = "tsUltimaModifica")
    val tsUltimaModifica: String? = null,

    @Json(name = "tsCreazione")
    val tsCreazione: String? = null,

    @Json(name = "idSottoscrizione")
    val idSottoscrizione: Int = 0
): Parcelable {

    /**
     * The timestamp and context strings may be null. Parcel.writeString records the null, so
     * readString returns null on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(tsValidita)
        writeString(contesto)
        writeString(tsUltimaModifica)
        writeString(tsCreazione)
        writeInt(idSottoscrizione)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SottoscrizioniItem> {
        /**
         * Reads by position only, so TopicsItem's reader can call this repeatedly on one shared
         * parcel, each call consuming exactly one item.
         */
        override fun createFromParcel(parcel: Parcel): SottoscrizioniItem {
            return SottoscrizioniItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SottoscrizioniItem?> {
            return arrayOfNulls(size)
        }
    }
}
