package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Every property is nullable with a null default, so a field absent from the payload stays null
 * rather than failing the parse.
 */
data class CarrelloResponse(
    @JsonName(name = "attributiConfigurazione") var attributiConfigurazione: List<AttributiConfigurazioneResponse>? = null,
    @JsonName(name = "elementi") var elementi: List<ElementiCarrelloResponse>? = null,
    @JsonName(name = "elementiBom") var elementiBom: List<ElementiBomCarrelloResponse>? = null,
    @JsonName(name = "idCarrello") var idCarrello: String? = null,
    @JsonName(name = "prezzo") var prezzo: PrezzoCarrelloResponse? = null
)
