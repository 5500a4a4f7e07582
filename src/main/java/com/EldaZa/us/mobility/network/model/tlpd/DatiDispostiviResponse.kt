/*
 * Moshi data holder in which every property is nullable and defaults to null, so a JSON key
 * missing from the payload leaves its field null instead of failing.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * The list and the nested object are both null when absent, not empty, so check them before use.
 */
data class DatiDispostiviResponse(
    @Json(name = "dataUltimaVerifica") var dataUltimaVerifica: String? = null,
    @Json(name = "identificativiDispositivi") var identificativiDispositivi: List<IdentificativiDispositivi>? = null,
    @Json(name = "indirizzoSelezionato") var indirizzoSelezionato: String? = null,
    @Json(name = "indirizzoSpedizione") var indirizzoSpedizione: IndirizzoResponse? = null,
    @Json(name = "stepVerificato") var stepVerificato: Boolean? = null
)
