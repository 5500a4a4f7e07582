package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Same keys as AgenziaDiRiferimentoResponse, but the address maps to IndirizzoResidenzaResponse.
 */
data class AgenziaResponse(
    @JsonName(name = "indirizzo")
    var indirizzo: IndirizzoResidenzaResponse? = null,
    @JsonName(name = "codice")
    var codice: String? = null,
    @JsonName(name = "descrizione")
    var descrizione: String? = null
)
