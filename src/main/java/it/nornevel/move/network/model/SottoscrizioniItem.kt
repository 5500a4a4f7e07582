package it.nornevel.move.network.model

import android.os.Parcel
import android.os.Parcelable
import bb.q_2

/**
 * Parcel-backed model whose serialized names come from the q_2 annotations; the parcel layout
 * follows constructor order.
 */
data class SottoscrizioniItem(

    @q_2(name = "tsValidita")
    val tsValidita: String? = null,

    @q_2(name = "contesto")
    val contesto: String? = null,

    @q_2(name = "tsUltimaModifica")
    val tsUltimaModifica: String? = null,

    @q_2(name = "tsCreazione")
    val tsCreazione: String? = null,

    @q_2(name = "idSottoscrizione")
    val idSottoscrizione: Int = 0
): Parcelable {

    /**
     * Write order must match the read order in createFromParcel; reordering fields silently shifts
     * every later value.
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
        override fun createFromParcel(parcel: Parcel): SottoscrizioniItem {
            // Reads are positional, so the arguments must stay in the same order as the writes.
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
