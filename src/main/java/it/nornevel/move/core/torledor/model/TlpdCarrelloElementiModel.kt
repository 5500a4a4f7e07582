package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One element put in the cart: its id, the quantity chosen and its kind.
 */
data class TlpdCarrelloElementiModel(
    var id: String? = null,
    var quantitaSelezionata: Int? = null,
    var tipologia: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // a 0/1 flag tells a missing quantity from 0
        val quantita = quantitaSelezionata
        if (quantita == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantita)
        }
        parcel.writeString(tipologia)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TlpdCarrelloElementiModel> {
        override fun createFromParcel(parcel: Parcel): TlpdCarrelloElementiModel = TlpdCarrelloElementiModel(parcel)

        override fun newArray(size: Int): Array<TlpdCarrelloElementiModel?> = arrayOfNulls(size)
    }
}
