package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Every field defaults to null, so absent keys do not fail parsing.
 */
data class AgenzieRadicamento(
    @JsonName(name = "id")
    var id: String? = null,
    @JsonName(name = "indirizzo")
    var indirizzo: AgenzieRadicamentoIndirizzo? = null,
    @JsonName(name = "nome")
    var nome: String? = null
)
