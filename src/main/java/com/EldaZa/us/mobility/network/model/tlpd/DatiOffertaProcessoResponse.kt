package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Unlike DatiOffertaPVResponse, offerta here is a list of offers; null and empty list are distinct
 * states.
 */
data class DatiOffertaProcessoResponse(
    @q_2(name = "stepVerificato")
    var stepVerificato: Boolean? = null,
    @q_2(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,
    @q_2(name = "offerta")
    var offerta: List<DatiOffertaResponse>? = null,
    @q_2(name = "questionario")
    var questionario: QuestionarioAdeguatezzaResponse? = null
)
