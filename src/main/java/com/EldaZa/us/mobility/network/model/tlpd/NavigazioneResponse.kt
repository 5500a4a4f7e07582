package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Navigazione.
 *
 * @constructor Create [Navigazione][NavigazioneResponse].
 */
data class NavigazioneResponse(

    @Json(name = "indice")
    var indice: String? = null,

    @Json(name = "nomeStage")
    var nomeStage: String? = null,

    @Json(name = "visibile")
    var visibile: Boolean? = null
)
