package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Extends UserContextResponse; every field is nullable and stays null when the payload omits its
 * key.
 */
class RecapitiAgenziaResponse : UserContextResponse() {
    @q_2(name = "tipo")
    var tipo: String? = null

    @q_2(name = "funzione")
    var funzione: String? = null

    @q_2(name = "valore")
    var valore: String? = null

    @q_2(name = "chiaveAgenzia")
    var chiaveAgenzia: String? = null

    @q_2(name = "descAgenzia")
    var descAgenzia: String? = null
}
