/*
 * Moshi maps one offer-step JSON reply into this class: the reference agency, proposed and current
 * offer, questionnaire, the step-verified flag and the last-verification date string.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class DatiOffertaPVResponse(
    @Json(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: AgenziaDiRiferimentoResponse? = null,
    @Json(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,
    @Json(name = "offerta")
    var offerta: OffertaResponse? = null,
    @Json(name = "offertaAttuale")
    var offertaAttuale: OffertaAttualeResponse? = null,
    @Json(name = "questionario")
    var questionario: QuestionarioAdeguatezzaResponse? = null,
    @Json(name = "stepVerificato")
    var stepVerificato: Boolean? = null
)
