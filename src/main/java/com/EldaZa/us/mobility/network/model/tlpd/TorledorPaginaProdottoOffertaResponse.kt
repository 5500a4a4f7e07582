/*
 * Models one JSON response that Moshi reads by each @Json key, and it nests lists of the step and
 * vantaggi types declared beside it. Every field is nullable and defaults to null, so callers must
 * handle missing values.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TorledorPaginaProdottoOffertaResponse(
        @Json(name = "titolo")              val titolo : String? = null,
        @Json(name = "promo")               val promo : TorledorPaginaProdottoOffertaPromoResponse? = null,
        @Json(name = "step")                val step : List<TorledorPaginaProdottoStepResponse>? = null,
        @Json(name = "testoButton1")        val testoButton1 : String? = null,
        @Json(name = "descrizioneButton1")  val descrizioneButton1 : String? = null,
        @Json(name = "vantaggi")            val vantaggi : List<TorledorPaginaProdottoVantaggiResponse>? = null,
        @Json(name = "testoButton2")        val testoButton2 : String? = null,
        @Json(name = "sottotitolo1")        val sottotitolo1 : String? = null,
        @Json(name = "sottotitolo2")        val sottotitolo2 : String? = null,
        @Json(name = "descrizioneContatto") val descrizioneContatto : String? = null,
        @Json(name = "noteLegali")          val noteLegali : String? = null
) : Parcelable
