/*
 * Moshi maps the summary-step reply here: the step-verified flag, the last-verification date
 * string and the firmaFes flag, each null when absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DatiRiepilogoPVResponse(
    @Json(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,
    @Json(name = "firmaFes")
    var firmaFes: Boolean? = null,
    @Json(name = "stepVerificato")
    var stepVerificato: Boolean? = null
)
