/*
 * Describes an agency's address for Moshi to fill from JSON, and any key the payload omits leaves
 * its property null. AgenziaDetailResponse nests it under its indirizzo key.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class AgenziaAddressDetailResponse {
    
    @Json(name = "tipoIndirizzo")
    var tipoIndirizzo: String? = null

    @Json(name = "cap")
    var cap: String? = null

    @Json(name = "citta")
    var citta: String? = null

    @Json(name = "codiceIstat")
    var codiceIstat: String? = null

    @Json(name = "indirizzo")
    var indirizzo: String? = null

    /**
     * Coordinates are read as JSON numbers here, while AdditionalInfoResidentialAddress keeps its
     * coordinates as strings.
     */
    @Json(name = "latitudine")
    var latitudine: Double? = null

    @Json(name = "longitudine")
    var longitudine: Double? = null

    @Json(name = "provincia")
    var provincia: String? = null

    @Json(name = "nome")
    var nome: String? = null

    @Json(name = "gestione")
    var gestione: String? = null

    /**
     * The property name and the JSON key differ: the key actually read is orarioApertura.
     */
    @Json(name = "orarioApertura")
    var orariApertura: String? = null
}
