/*
 * Carries the same idConsenso and valore fields as ConsensiPrivacyAnagraficaRequest, plus
 * descrizione text and an integer ordinamento, all nullable.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ConsensiPrivacyAnagraficaResponse(
    @Json(name = "descrizione") var descrizione: String? = null,
    @Json(name = "idConsenso") var idConsenso: Int? = null,
    @Json(name = "ordinamento") var ordinamento: Int? = null,
    @Json(name = "valore") var valore: Boolean? = null
)
