package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * One agency entry. The annotation names, not the Kotlin property names, decide which JSON keys
 * are read, so changing a key breaks parsing of that field.
 */
class AgenziaDetailResponse {
    
    @q_2(name = "tipo")
    var tipo: String? = null

    @q_2(name = "cellulare")
    var cellulare: String? = null

    @q_2(name = "codice")
    var codice: String? = null

    @q_2(name = "compagnia")
    var compagnia: String? = null

    /**
     * Numeric codes are read as Long, so values wider than Int still fit.
     */
    @q_2(name = "comparto")
    var comparto: Long? = null

    @q_2(name = "descrizione")
    var descrizione: String? = null

    @q_2(name = "email")
    var email: String? = null

    @q_2(name = "exdivisione")
    var exdivisione: String? = null

    @q_2(name = "famigliaId")
    var famigliaId: Long? = null

    @q_2(name = "fax")
    var fax: String? = null

    @q_2(name = "gestore")
    var gestore: String? = null

    @q_2(name = "idProdotto")
    var idProdotto: String? = null

    /**
     * Nested object. It stays null when the key is missing, so access it with safe calls.
     */
    @q_2(name = "indirizzo")
    var indirizzo: AgenziaAddressDetailResponse? = null

    @q_2(name = "nome")
    var nome: String? = null

    @q_2(name = "orariApertura")
    var orariApertura: String? = null

    @q_2(name = "tipoRapporto")
    var tipoRapporto: String? = null

    /**
     * Lista dei recapiti dell'agenzia
     */
    @q_2(name = "recapitiAgenzia")
    var recapitiAgenzia: List<RecapitiAgenziaResponse>? = null
}
