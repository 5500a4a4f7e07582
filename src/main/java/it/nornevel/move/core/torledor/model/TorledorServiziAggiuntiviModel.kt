/*
 * Holds one additional-service entry and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel and createFromParcel share a fixed positional field order, so adding,
 * removing or reordering a field needs the same change in both. Nullable numbers and booleans
 * carry a leading 1/0 presence flag. The discount list hands each element to ScontiModel's own
 * parcel code.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All eighteen properties are mutable and defaulted, so an empty instance can be built and filled
 * in later.
 */
data class TorledorServiziAggiuntiviModel(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var price: String? = null,
    var pricePeriod: String? = null,
    var selected: Boolean = false,
    var tipology: String? = null,
    var urlImage: String? = null,
    var idCM: String? = null,
    var deviceAddedInSale: Boolean = false,
    var businessDeviceAdded: Int = 0,
    var quantitaSelezionata: Int? = null,
    var numMassimo: Int? = null,
    var visibility: Boolean = true,
    var scontiModel: List<ScontiModel>? = null,
    var automatico: Boolean? = null,
    var modifica: String? = null,
    var listCMId: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeString(pricePeriod)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(tipology)
        parcel.writeString(urlImage)
        parcel.writeString(idCM)
        parcel.writeInt(if (deviceAddedInSale) 1 else 0)
        parcel.writeInt(businessDeviceAdded)
        // A null count writes only the flag 0, while a count of 3 writes 1 then 3. The reader
        // takes the second int only after it sees a nonzero flag.
        quantitaSelezionata.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        numMassimo.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeInt(if (visibility) 1 else 0)
        // A list of two discounts is written as 1, 2, then the two elements; a null list is
        // written as a single 0.
        scontiModel.let {
            if (it != null) {
                parcel.writeInt(1)
                // size followed by each element, without per-element null markers
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, flags)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        // When set, this takes two ints, so true gives 1, 1 and false gives 1, 0; null gives a
        // single 0.
        automatico.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (automatico == true) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(modifica)
        // Parcel writes a null list as length -1, and createStringArrayList turns that back into
        // null.
        parcel.writeStringList(listCMId)
    }

    companion object CREATOR : Parcelable.Creator<TorledorServiziAggiuntiviModel> {
        /**
         * Kotlin evaluates arguments left to right, so each read takes the next value in the order
         * writeToParcel produced it; any mismatch shifts every later field.
         */
        override fun createFromParcel(source: Parcel): TorledorServiziAggiuntiviModel =
            TorledorServiziAggiuntiviModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt() != 0,
                if (source.readInt() == 0) null else {
                    // The size follows the presence flag, and ScontiModel.CREATOR rebuilds each
                    // element by reading straight from the current parcel position.
                    val size = source.readInt()
                    val list = ArrayList<ScontiModel>(size)
                    for (i in 0 until size) {
                        list.add(ScontiModel.CREATOR.createFromParcel(source))
                    }
                    list
                },
                if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                source.readString(),
                source.createStringArrayList()
            )

        override fun newArray(size: Int): Array<TorledorServiziAggiuntiviModel?> =
            arrayOfNulls(size)
    }
}
