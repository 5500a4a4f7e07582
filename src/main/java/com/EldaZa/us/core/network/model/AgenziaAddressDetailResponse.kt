package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Address block nested inside an agency. Every field is nullable, so callers must handle any of
 * them being absent.
 */
class AgenziaAddressDetailResponse {
    
    @q_2(name = "tipoIndirizzo")
    var tipoIndirizzo: String? = null

    @q_2(name = "cap")
    var cap: String? = null

    @q_2(name = "citta")
    var citta: String? = null

    @q_2(name = "codiceIstat")
    var codiceIstat: String? = null

    @q_2(name = "indirizzo")
    var indirizzo: String? = null

    /**
     * Coordinates here are Double, unlike the string coordinates in the residential address model.
     */
    @q_2(name = "latitudine")
    var latitudine: Double? = null

    @q_2(name = "longitudine")
    var longitudine: Double? = null

    @q_2(name = "provincia")
    var provincia: String? = null

    @q_2(name = "nome")
    var nome: String? = null

    @q_2(name = "gestione")
    var gestione: String? = null

    /**
     * The JSON key is "orarioApertura" while the property is orariApertura. Renaming the property
     * leaves the key that is read unchanged.
     */
    @q_2(name = "orarioApertura")
    var orariApertura: String? = null
}
