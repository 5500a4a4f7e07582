/*
 * Flattens a product-offer page model into an Android Parcel and rebuilds it from one, so the page
 * content can be passed wherever Parcelable is required. writeToParcel and
 * CREATOR.createFromParcel walk the same eleven fields in the same order, because a Parcel is read
 * back sequentially with no field names. The three nested lists hand each element to that element
 * type's own writeToParcel and CREATOR, so those layouts must stay in step too. A null list and an
 * empty list come back as different values.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorPaginaProdottoOffertaPromoModel(
    var titolo: String? = null,
    var titoliPromo: List<TitoloPromoModel>? = null,
    var step: List<TorledorPaginaProdottoStepModel>? = null,
    var testoButton1: String? = null,
    var descrizioneButton1: String? = null,
    var vantaggi: List<TorledorPaginaProdottoVantaggiModel>? = null,
    var testoButton2: String? = null,
    var sottotitolo1: String? = null,
    var sottotitolo2: String? = null,
    var descrizioneContatto: String? = null,
    var noteLegali: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titolo)
        // Each list: presence flag, then size and items
        val titoliPromo = titoliPromo
        if (titoliPromo == null) {
            // A 0 flag restores null on reading, whereas an empty list writes 1 then size 0 and
            // comes back as an empty ArrayList.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titoliPromo.size)
            for (item in titoliPromo) {
                // Items are written back to back after the size, so each item's CREATOR must
                // consume exactly what its writeToParcel wrote, or every later field is misread.
                item.writeToParcel(parcel, flags)
            }
        }
        val step = step
        if (step == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(step.size)
            for (item in step) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Any field added, removed or reordered here must be changed the same way in
        // createFromParcel.
        parcel.writeString(testoButton1)
        parcel.writeString(descrizioneButton1)
        val vantaggi = vantaggi
        if (vantaggi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vantaggi.size)
            for (item in vantaggi) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(testoButton2)
        parcel.writeString(sottotitolo1)
        parcel.writeString(sottotitolo2)
        parcel.writeString(descrizioneContatto)
        parcel.writeString(noteLegali)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<TorledorPaginaProdottoOffertaPromoModel> {
        override fun createFromParcel(parcel: Parcel): TorledorPaginaProdottoOffertaPromoModel {
            val titolo = parcel.readString()
            val titoliPromo: ArrayList<TitoloPromoModel>?
            if (parcel.readInt() == 0) {
                titoliPromo = null
            } else {
                // The size is read only after a nonzero flag; a size of 0 skips the loop and
                // yields an empty list.
                val size = parcel.readInt()
                titoliPromo = ArrayList(size)
                for (index in 0 until size) {
                    titoliPromo.add(TitoloPromoModel.CREATOR.createFromParcel(parcel))
                }
            }
            val step: ArrayList<TorledorPaginaProdottoStepModel>?
            if (parcel.readInt() == 0) {
                step = null
            } else {
                val size = parcel.readInt()
                step = ArrayList(size)
                for (index in 0 until size) {
                    step.add(TorledorPaginaProdottoStepModel.CREATOR.createFromParcel(parcel))
                }
            }
            val testoButton1 = parcel.readString()
            val descrizioneButton1 = parcel.readString()
            val vantaggi: ArrayList<TorledorPaginaProdottoVantaggiModel>?
            if (parcel.readInt() == 0) {
                vantaggi = null
            } else {
                val size = parcel.readInt()
                vantaggi = ArrayList(size)
                for (index in 0 until size) {
                    vantaggi.add(TorledorPaginaProdottoVantaggiModel.CREATOR.createFromParcel(parcel))
                }
            }
            val testoButton2 = parcel.readString()
            val sottotitolo1 = parcel.readString()
            val sottotitolo2 = parcel.readString()
            val descrizioneContatto = parcel.readString()
            val noteLegali = parcel.readString()
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return TorledorPaginaProdottoOffertaPromoModel(
                titolo,
                titoliPromo,
                step,
                testoButton1,
                descrizioneButton1,
                vantaggi,
                testoButton2,
                sottotitolo1,
                sottotitolo2,
                descrizioneContatto,
                noteLegali
            )
        }

        override fun newArray(size: Int): Array<TorledorPaginaProdottoOffertaPromoModel?> {
            return arrayOfNulls(size)
        }
    }
}
