/*
 * Models one agency entry that Moshi builds from JSON, and AgenzieResponse holds a list of these
 * entries. It has scalar contact and identity fields, one nested AgenziaAddressDetailResponse
 * under indirizzo, and a list of RecapitiAgenziaResponse contacts. Every property is nullable and
 * starts at null, so callers must handle any key the payload leaves out.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class AgenziaDetailResponse {
    
    @Json(name = "tipo")
    var tipo: String? = null

    @Json(name = "cellulare")
    var cellulare: String? = null

    @Json(name = "codice")
    var codice: String? = null

    @Json(name = "compagnia")
    var compagnia: String? = null

    /**
     * Read as a Long, like famigliaId, so it can hold numbers wider than the Int range.
     */
    @Json(name = "comparto")
    var comparto: Long? = null

    @Json(name = "descrizione")
    var descrizione: String? = null

    @Json(name = "email")
    var email: String? = null

    @Json(name = "exdivisione")
    var exdivisione: String? = null

    @Json(name = "famigliaId")
    var famigliaId: Long? = null

    @Json(name = "fax")
    var fax: String? = null

    @Json(name = "gestore")
    var gestore: String? = null

    @Json(name = "idProdotto")
    var idProdotto: String? = null

    @Json(name = "indirizzo")
    var indirizzo: AgenziaAddressDetailResponse? = null

    @Json(name = "nome")
    var nome: String? = null

    /**
     * This reads the key orariApertura, while the nested address reads orarioApertura for its own
     * opening hours.
     */
    @Json(name = "orariApertura")
    var orariApertura: String? = null

    @Json(name = "tipoRapporto")
    var tipoRapporto: String? = null

    /**
     * Lista dei recapiti dell'agenzia
     */
    @Json(name = "recapitiAgenzia")
    var recapitiAgenzia: List<RecapitiAgenziaResponse>? = null
}
