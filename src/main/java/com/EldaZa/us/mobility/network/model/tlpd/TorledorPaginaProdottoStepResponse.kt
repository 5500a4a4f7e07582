/*
 * Describes one entry of the step list, which Moshi decodes from the named keys, and every field
 * is optional.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TorledorPaginaProdottoStepResponse(
        @Json(name = "descrizione")  val descrizione : String? = null,
        @Json(name = "box")          val box : Box? = null,
        @Json(name = "descrizione2") val descrizione2 : String? = null,
        @Json(name = "descrizione3") val descrizione3 : String? = null
) : Parcelable
