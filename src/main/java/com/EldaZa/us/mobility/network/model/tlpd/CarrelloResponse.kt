/*
 * Maps a JSON object through Moshi, with each @Json key equal to its property name: three optional
 * lists, an idCarrello string and a prezzo object.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so any key absent from the JSON stays null.
 */
data class CarrelloResponse(
    @Json(name = "attributiConfigurazione") var attributiConfigurazione: List<AttributiConfigurazioneResponse>? = null,
    @Json(name = "elementi") var elementi: List<ElementiCarrelloResponse>? = null,
    @Json(name = "elementiBom") var elementiBom: List<ElementiBomCarrelloResponse>? = null,
    @Json(name = "idCarrello") var idCarrello: String? = null,
    @Json(name = "prezzo") var prezzo: PrezzoCarrelloResponse? = null
)
