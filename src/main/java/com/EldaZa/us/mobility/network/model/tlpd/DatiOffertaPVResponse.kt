package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field defaults to null, so a key absent from the payload stays null rather than failing;
 * callers must null-check each one, including stepVerificato, which is not simply true or false.
 */
data class DatiOffertaPVResponse(
    @q_2(name = "agenziaDiRiferimento")
    var agenziaDiRiferimento: AgenziaDiRiferimentoResponse? = null,
    @q_2(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,
    @q_2(name = "offerta")
    var offerta: OffertaResponse? = null,
    @q_2(name = "offertaAttuale")
    var offertaAttuale: OffertaAttualeResponse? = null,
    @q_2(name = "questionario")
    var questionario: QuestionarioAdeguatezzaResponse? = null,
    @q_2(name = "stepVerificato")
    var stepVerificato: Boolean? = null
)
