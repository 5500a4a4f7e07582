package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * One discount of an offer or package; the period fields say over which span it applies.
 */
data class ScontiResponse(
    @Json(name = "descrizioneSconto")
    var descrizioneSconto: String? = null,
    @Json(name = "livelloPeriodo")
    var livelloPeriodo: Int? = null,
    @Json(name = "percentualeSconto")
    var percentualeSconto: Int? = null,
    @Json(name = "periodo")
    var periodo: Int? = null,
    @Json(name = "tipoPeriodo")
    var tipoPeriodo: String? = null,
    @Json(name = "dataInizioValidita")
    var dataInizioValidita: String? = null,
    @Json(name = "dataFineValidita")
    var dataFineValidita: String? = null
)
