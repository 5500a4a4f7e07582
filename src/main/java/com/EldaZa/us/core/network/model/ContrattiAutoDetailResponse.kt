package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Dates and proprietarioContratto are Longs while most other fields are Strings; a missing key
 * leaves the property null.
 */
class ContrattiAutoDetailResponse {
    @JsonName(name="contattiUtenti")
    var contattiUtenti : List<ContattiUtentiResponse>? = null
    @JsonName(name="dataFine")
    var dataFine : Long? = null
    @JsonName(name="dataInizio")
    var dataInizio : Long? = null
    /**
     * Kept as a String as received, not mapped to a Boolean.
     */
    @JsonName(name="datiCancellatiAllaScadenzaDelContratto")
    var datiCancellatiAllaScadenzaDelContratto : String? = null
    /**
     * Nested objects stay null when their key is absent, so callers must check them before reading
     * device or vehicle details.
     */
    @JsonName(name="dispositivoTelematico")
    var dispositivoTelematico : DispositivoTelematicoResponse? = null
    @JsonName(name="idTelematicoDispositivo")
    var idTelematicoDispositivo : String? = null
    @JsonName(name="identificativoTelematico")
    var identificativoTelematico : String? = null
    @JsonName(name="numeroArchivio")
    var numeroArchivio : String? = null
    @JsonName(name="proprietarioContratto")
    var proprietarioContratto : Long? = null
    @JsonName(name="statoContratto")
    var statoContratto : String? = null
    @JsonName(name="statoTerminale")
    var statoTerminale : String? = null
    @JsonName(name="tipoContratto")
    var tipoContratto : String? = null
    @JsonName(name="tipoContrattoAssicurativo")
    var tipoContrattoAssicurativo : String? = null
    @JsonName(name="veicolo")
    var veicolo : VeicoloResponse? = null
}
