/*
 * Moshi-mapped contract detail in which every property is nullable and defaults to null, so a
 * missing key leaves that property null. It nests a list of ContattiUtentiResponse contacts, a
 * DispositivoTelematicoResponse and a VeicoloResponse, and Moshi parses each of these with its own
 * mapping. Callers must null-check each level before reading nested values.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContrattiAutoDetailResponse {
    @Json(name="contattiUtenti")
    var contattiUtenti : List<ContattiUtentiResponse>? = null
    /**
     * dataFine and dataInizio arrive as JSON numbers held in nullable Longs; their unit is not
     * defined in this class.
     */
    @Json(name="dataFine")
    var dataFine : Long? = null
    @Json(name="dataInizio")
    var dataInizio : Long? = null
    @Json(name="datiCancellatiAllaScadenzaDelContratto")
    var datiCancellatiAllaScadenzaDelContratto : String? = null
    @Json(name="dispositivoTelematico")
    var dispositivoTelematico : DispositivoTelematicoResponse? = null
    @Json(name="idTelematicoDispositivo")
    var idTelematicoDispositivo : String? = null
    @Json(name="identificativoTelematico")
    var identificativoTelematico : String? = null
    @Json(name="numeroArchivio")
    var numeroArchivio : String? = null
    @Json(name="proprietarioContratto")
    var proprietarioContratto : Long? = null
    @Json(name="statoContratto")
    var statoContratto : String? = null
    @Json(name="statoTerminale")
    var statoTerminale : String? = null
    @Json(name="tipoContratto")
    var tipoContratto : String? = null
    @Json(name="tipoContrattoAssicurativo")
    var tipoContrattoAssicurativo : String? = null
    @Json(name="veicolo")
    var veicolo : VeicoloResponse? = null
}
