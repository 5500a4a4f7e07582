package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * One address of the registry record. Every field is optional.
 */
class AnagraficaAddressResponse {
    
    @q_2(name = "cap")
    var cap: String? = null

    @q_2(name = "chiaveAgenzia")
    var chiaveAgenzia: String? = null

    @q_2(name = "comune")
    var comune: String? = null

    @q_2(name = "descAgenzia")
    var descAgenzia: String? = null

    @q_2(name = "indirizzo")
    var indirizzo: String? = null

    @q_2(name = "indirizzoId")
    var indirizzoId: String? = null

    @q_2(name = "localita")
    var localita: String? = null

    @q_2(name = "provincia")
    var provincia: String? = null

    @q_2(name = "stato")
    var stato: String? = null

    /**
     * The address type is numeric here, unlike the string tipoIndirizzo in the agency address.
     */
    @q_2(name = "tipoIndirizzo")
    var tipoIndirizzo: Long? = null
}
