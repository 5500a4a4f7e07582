/*
 * Moshi maps an offer-process reply here; unlike DatiOffertaPVResponse, offerta is a list of
 * offers, kept next to the questionnaire and verification status.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DatiOffertaProcessoResponse(
    @Json(name = "stepVerificato")
    var stepVerificato: Boolean? = null,
    @Json(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,
    @Json(name = "offerta")
    var offerta: List<DatiOffertaResponse>? = null,
    @Json(name = "questionario")
    var questionario: QuestionarioAdeguatezzaResponse? = null
)
