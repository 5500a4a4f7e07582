/*
 * Carries the promotional offer data of a product page: a title, subtitles, two button texts,
 * contact text, legal notes and three optional lists (promo titles, steps, advantages). Moshi
 * fills the properties from JSON keys, and the object moves between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in exactly the same
 * order. Nested list items are written and read by their own types' parcel code.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so the constructor accepts any subset of
 * fields.
 */
data class TorledorPaginaProdottoOffertaPromoResponse(
    @Json(name = "titolo")
    val titolo: String? = null,
    @Json(name = "titoliPromo")
    val titoliPromo: List<TitoliPromoResponse>? = null,
    @Json(name = "step")
    val step: List<TorledorPaginaProdottoStepResponse>? = null,
    @Json(name = "testoButton1")
    val testoButton1: String? = null,
    @Json(name = "descrizioneButton1")
    val descrizioneButton1: String? = null,
    @Json(name = "vantaggi")
    val vantaggi: List<TorledorPaginaProdottoVantaggiResponse>? = null,
    @Json(name = "testoButton2")
    val testoButton2: String? = null,
    @Json(name = "sottotitolo1")
    val sottotitolo1: String? = null,
    @Json(name = "sottotitolo2")
    val sottotitolo2: String? = null,
    @Json(name = "descrizioneContatto")
    val descrizioneContatto: String? = null,
    @Json(name = "noteLegali")
    val noteLegali: String? = null
) : Parcelable {
    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0

    /**
     * Write order is titolo, titoliPromo, step, the two button-1 strings, vantaggi, then the five
     * remaining strings; createFromParcel reads in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titolo)
        // Each list: presence flag, then size, then the items
        titoliPromo.let {
            // A null list writes a single 0 and no size. For a two-item list this writes 1, then
            // 2, then both items.
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                // Each item gets the same flags that were passed to this call.
                it.forEach { i -> i.writeToParcel(out, flags) }
            }
        }
        step.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { i -> i.writeToParcel(out, flags) }
            }
        }
        out.writeString(testoButton1)
        out.writeString(descrizioneButton1)
        vantaggi.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { i -> i.writeToParcel(out, flags) }
            }
        }
        out.writeString(testoButton2)
        out.writeString(sottotitolo1)
        out.writeString(sottotitolo2)
        out.writeString(descrizioneContatto)
        out.writeString(noteLegali)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorledorPaginaProdottoOffertaPromoResponse> = object : Parcelable.Creator<TorledorPaginaProdottoOffertaPromoResponse> {
            // Constructor arguments are evaluated left to right, so the parcel reads run in the
            // write order. A 0 flag yields null without reading a size.
            override fun createFromParcel(parcel: Parcel) = TorledorPaginaProdottoOffertaPromoResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<TitoliPromoResponse>(size).apply {
                        // The size serves as the ArrayList capacity. Each repeat consumes one item
                        // from the parcel.
                        repeat(size) { add(TitoliPromoResponse.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<TorledorPaginaProdottoStepResponse>(size).apply {
                        // parcelableCreator from kotlinx.parcelize returns the CREATOR of the
                        // given Parcelable type.
                        repeat(size) { add(parcelableCreator<TorledorPaginaProdottoStepResponse>().createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<TorledorPaginaProdottoVantaggiResponse>(size).apply {
                        repeat(size) { add(parcelableCreator<TorledorPaginaProdottoVantaggiResponse>().createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            // Returns an array of the requested length whose slots are all null.
            override fun newArray(size: Int) = arrayOfNulls<TorledorPaginaProdottoOffertaPromoResponse>(size)
        }
    }
}
