package it.nornevel.move.network.model

import bb.q_2

data class ComunicazioniItem(
    @q_2(name = "idNotifica") val idNotifica: String? = null,
    @q_2(name = "idPush") val idPush: String? = null,
    @q_2(name = "idEvento") val idEvento: String? = null,
    @q_2(name = "letta") var letta: Boolean? = null,
    @q_2(name = "msgLong") val msgLong: String? = null,
    @q_2(name = "msgShort") val msgShort: String? = null,
    @q_2(name = "tsInserimento") val tsInserimento: String? = null,
    @q_2(name = "url") val url: String? = null,
    @q_2(name = "idTopic") val idTopic: Int? = null,
    @q_2(name = "esito") val esito: String? = null,
    @q_2(name = "payload") val payload: String? = null,
    @q_2(name = "idProvider") val idProvider: String? = null,
    @q_2(name = "datiNotifica") val datiNotifica: String? = null,
    @q_2(name = "idRecord") val idRecord: Int? = null,
    @q_2(name = "tsUltimaModifica") val tsUltimaModifica: String? = null,
    @q_2(name = "tsCreazione") val tsCreazione: String? = null,
    @q_2(name = "idPushProvider") val idPushProvider: String? = null,
    @kotlin.jvm.Transient
    var isSelected: Boolean = false,
)
