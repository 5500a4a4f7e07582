/*
 * Holds a cart's configuration attributes, elements, BOM elements, identifier and price, and
 * carries them between Android components as a Parcel. writeToParcel and the Parcel constructor
 * must mirror each other field by field. Each nullable list goes out as a 0/1 presence int, then
 * its size, then each item through that item's own writeToParcel. The identifier follows as a
 * string, then the price behind its own presence int. CREATOR rebuilds instances through the
 * Parcel constructor, so any change to field order or encoding has to be made on both sides
 * together.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TlpdCarrelloModel(
    var attributiConfigurazione: List<TlpdAttributiConfigurazioneModel>? = null,
    var elementi: List<TlpdCarrelloElementiModel>? = null,
    var elementiBom: List<TlpdCarrelloElementiBomModel>? = null,
    var idCarrello: String? = null,
    var prezzo: TlpdCarrelloPrezziModel? = null
) : Parcelable {
    // Each nullable list is read as a presence flag, then its size, then the elements themselves.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<TlpdAttributiConfigurazioneModel>(size).apply {
                // Items are read back through each type's CREATOR, so this relies on those classes
                // reading exactly what their writeToParcel wrote; a list of two items arrives as
                // 1, 2, item, item.
                repeat(size) { add(TlpdAttributiConfigurazioneModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<TlpdCarrelloElementiModel>(size).apply {
                repeat(size) { add(TlpdCarrelloElementiModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<TlpdCarrelloElementiBomModel>(size).apply {
                repeat(size) { add(TlpdCarrelloElementiBomModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() != 0) TlpdCarrelloPrezziModel.CREATOR.createFromParcel(parcel) else null
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // size and loop below.
        val attributiConfigurazione = attributiConfigurazione
        if (attributiConfigurazione == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attributiConfigurazione.size)
            for (item in attributiConfigurazione) {
                item.writeToParcel(parcel, flags)
            }
        }
        val elementi = elementi
        if (elementi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(elementi.size)
            for (item in elementi) {
                item.writeToParcel(parcel, flags)
            }
        }
        val elementiBom = elementiBom
        if (elementiBom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(elementiBom.size)
            for (item in elementiBom) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The identifier needs no flag because writeString accepts null, and readString in the
        // constructor reads it back at the same position.
        parcel.writeString(idCarrello)
        val prezzo = prezzo
        if (prezzo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prezzo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TlpdCarrelloModel> {
        override fun createFromParcel(parcel: Parcel): TlpdCarrelloModel =
            TlpdCarrelloModel(parcel)

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<TlpdCarrelloModel?> = arrayOfNulls(size)
    }

}
