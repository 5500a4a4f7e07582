/*
 * Moshi-bound record that mixes scalar fields with two nested lists; every field defaults to null,
 * so absent keys stay null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Both list fields are null, not empty, when their keys are absent, so readers must null-check
 * before iterating.
 */
data class DatiInformativaResponse(
    @Json(name = "stepVerificato") var stepVerificato: Boolean? = null,
    @Json(name = "dataUltimaVerifica") var dataUltimaVerifica: String? = null,
    @Json(name = "idDocumento") var idDocumento: String? = null,
    @Json(name = "esitoVerifica") var esitoVerifica: String? = null,
    @Json(name = "dataVerifica") var dataVerifica: String? = null,
    @Json(name = "flagsInformations") var flagsInformations: List<FlagsInformationsResponse>? = null,
    @Json(name = "documenti") var documenti: List<DocumentiAggiornatiResponse>? = null
)
