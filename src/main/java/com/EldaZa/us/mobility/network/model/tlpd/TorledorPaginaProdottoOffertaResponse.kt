package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable
import bb.q_2
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a payload missing any key still builds; readers must null-check
 * each field. Parcelable lets the whole response, nested promo, step and vantaggi lists included,
 * pass between screens in a Bundle.
 */
@Parcelize
data class TorledorPaginaProdottoOffertaResponse(
        @q_2(name = "titolo")              val titolo : String? = null,
        @q_2(name = "promo")               val promo : TorledorPaginaProdottoOffertaPromoResponse? = null,
        @q_2(name = "step")                val step : List<TorledorPaginaProdottoStepResponse>? = null,
        @q_2(name = "testoButton1")        val testoButton1 : String? = null,
        @q_2(name = "descrizioneButton1")  val descrizioneButton1 : String? = null,
        @q_2(name = "vantaggi")            val vantaggi : List<TorledorPaginaProdottoVantaggiResponse>? = null,
        @q_2(name = "testoButton2")        val testoButton2 : String? = null,
        @q_2(name = "sottotitolo1")        val sottotitolo1 : String? = null,
        @q_2(name = "sottotitolo2")        val sottotitolo2 : String? = null,
        @q_2(name = "descrizioneContatto") val descrizioneContatto : String? = null,
        @q_2(name = "noteLegali")          val noteLegali : String? = null
) : Parcelable
