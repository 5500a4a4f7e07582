package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Agency record whose address uses IndirizzoResponse; every field may be absent and stays null.
 */
data class AgenziaDiRiferimentoResponse(
    @JsonName(name = "codice")
    var codice: String? = null,
    @JsonName(name = "descrizione")
    var descrizione: String? = null,
    @JsonName(name = "indirizzo")
    var indirizzo: IndirizzoResponse? = null
)
