/*
 * Carries an offer page's texts, step list, advantage list and optional promo between Android
 * components by flattening them into a Parcel. writeToParcel and the CREATOR's createFromParcel
 * must walk the fields in exactly the same order, because a Parcel holds no field names and one
 * mismatched read shifts every value after it. Each nullable nested value is preceded by an int
 * flag, and each list also by its size, so null and empty lists come back as distinct values.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

data class TorledorPaginaProdottoOffertaModel(
    var titolo: String? = null,
    var step: List<TorledorPaginaProdottoStepModel>? = null,
    var testoButton1: String? = null,
    var descrizioneButton1: String? = null,
    var vantaggi : List<TorledorPaginaProdottoVantaggiModel>? = null,
    var testoButton2: String? = null,
    var sottotitolo1: String? = null,
    var sottotitolo2: String? = null,
    var descrizioneContatto: String? = null,
    var noteLegali: String? = null,
    var promo: TorledorPaginaProdottoOffertaPromoModel? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titolo)
        // Encoding for step: a flag of 0 alone means null; otherwise 1, the size, then each item
        // in order, so listOf(a, b) writes 1, 2, a, b and an empty list writes 1, 0.
        out.writeInt(if (step == null) 0 else 1)
        step?.let { stepList ->
            out.writeInt(stepList.size)
            for (item in stepList) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(testoButton1)
        out.writeString(descrizioneButton1)
        // Same flag, size and items layout as step, placed after the two button strings so the
        // reader meets it in the same position.
        out.writeInt(if (vantaggi == null) 0 else 1)
        vantaggi?.let { vantaggiList ->
            out.writeInt(vantaggiList.size)
            for (item in vantaggiList) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(testoButton2)
        out.writeString(sottotitolo1)
        out.writeString(sottotitolo2)
        out.writeString(descrizioneContatto)
        out.writeString(noteLegali)
        out.writeInt(if (promo == null) 0 else 1)
        promo?.writeToParcel(out, flags)
    }
    companion object CREATOR : Parcelable.Creator<TorledorPaginaProdottoOffertaModel> {
        override fun createFromParcel(parcel: Parcel): TorledorPaginaProdottoOffertaModel {
            val titolo = parcel.readString()
            // The inner readInt runs only when the flag is non-zero and supplies the item count;
            // each item is rebuilt by the nested CREATOR reading from the current Parcel position.
            val step = parcel.readInt().let { if (it == 0) null else (0 until parcel.readInt()).map { TorledorPaginaProdottoStepModel.CREATOR.createFromParcel(parcel) } }
            val testoButton1 = parcel.readString()
            val descrizioneButton1 = parcel.readString()
            val vantaggi = parcel.readInt().let { if (it == 0) null else (0 until parcel.readInt()).map { TorledorPaginaProdottoVantaggiModel.CREATOR.createFromParcel(parcel) } }
            val testoButton2 = parcel.readString()
            val sottotitolo1 = parcel.readString()
            val sottotitolo2 = parcel.readString()
            val descrizioneContatto = parcel.readString()
            val noteLegali = parcel.readString()
            // Any non-zero flag means a promo follows; this mirrors the 0 or 1 written last by
            // writeToParcel.
            val promo = if (parcel.readInt()!= 0)  TorledorPaginaProdottoOffertaPromoModel.CREATOR.createFromParcel(parcel) else null
            return TorledorPaginaProdottoOffertaModel(titolo,step,testoButton1,descrizioneButton1,vantaggi, testoButton2, sottotitolo1, sottotitolo2, descrizioneContatto, noteLegali, promo)
        }
        override fun newArray(size: Int): Array<TorledorPaginaProdottoOffertaModel?> {
            return arrayOfNulls(size)
        }
    }
}
