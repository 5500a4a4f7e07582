package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable
import bb.q_2
import kotlinx.parcelize.Parcelize

/**
 * All four fields are optional; a step may carry only a box or only extra descriptions, so none
 * can be assumed present.
 */
@Parcelize
data class TorledorPaginaProdottoStepResponse(
        @q_2(name = "descrizione")  val descrizione : String? = null,
        @q_2(name = "box")          val box : Box? = null,
        @q_2(name = "descrizione2") val descrizione2 : String? = null,
        @q_2(name = "descrizione3") val descrizione3 : String? = null
) : Parcelable
