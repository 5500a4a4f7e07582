package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * All address parts are optional strings; codicePostale is text, not a number.
 */
class ImmobiliContraenteAddressResponse() {

    @q_2(name = "citta")
    var citta: String? = null

    @q_2(name = "codicePostale")
    var codicePostale: String? = null

    @q_2(name = "indirizzoEsteso")
    var indirizzoEsteso: String? = null

    @q_2(name = "paese")
    var paese: String? = null

    @q_2(name = "provincia")
    var provincia: String? = null
}
