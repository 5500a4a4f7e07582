/*
 * Three Moshi-bound fields, each left null when its JSON key is absent from the payload.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DatiIbanProcessoResponse(
    @Json(name = "stepVerificato") var stepVerificato: Boolean? = null,
    @Json(name = "dataUltimaVerifica") var dataUltimaVerifica: String? = null,
    @Json(name = "ibanPrivato") var ibanPrivato: String? = null
)
