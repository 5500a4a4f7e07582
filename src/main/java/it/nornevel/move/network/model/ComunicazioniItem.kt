/*
 * Moshi-mapped notification record whose fields are all nullable and default to null, so JSON keys
 * that are absent decode as null instead of failing. Only letta and isSelected are var, so they
 * can be changed in place after decoding.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

/**
 * isSelected is marked transient, so Moshi neither reads nor writes it. It needs its false default
 * and holds local state only.
 */
data class ComunicazioniItem(
    @Json(name = "idNotifica") val idNotifica: String? = null,
    @Json(name = "idPush") val idPush: String? = null,
    @Json(name = "idEvento") val idEvento: String? = null,
    @Json(name = "letta") var letta: Boolean? = null,
    @Json(name = "msgLong") val msgLong: String? = null,
    @Json(name = "msgShort") val msgShort: String? = null,
    @Json(name = "tsInserimento") val tsInserimento: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "idTopic") val idTopic: Int? = null,
    @Json(name = "esito") val esito: String? = null,
    @Json(name = "payload") val payload: String? = null,
    @Json(name = "idProvider") val idProvider: String? = null,
    @Json(name = "datiNotifica") val datiNotifica: String? = null,
    @Json(name = "idRecord") val idRecord: Int? = null,
    @Json(name = "tsUltimaModifica") val tsUltimaModifica: String? = null,
    @Json(name = "tsCreazione") val tsCreazione: String? = null,
    @Json(name = "idPushProvider") val idPushProvider: String? = null,
    @kotlin.jvm.Transient
    var isSelected: Boolean = false,
)
