package it.nornevel.move.network.model

import json.JsonName

/**
 * Personal or company name fields; all are nullable and default to null.
 */
data class MobUserInfoResponse(
    @JsonName(name = "classificazione")
    var classificazione: String? = null,

    @JsonName(name = "cognome")
    var cognome: String? = null,

    @JsonName(name = "nome")
    var nome: String? = null,

    @JsonName(name = "ragioneSociale")
    var ragioneSociale: String? = null
)
