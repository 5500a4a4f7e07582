package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * compagnia is a nullable Boolean, so null must be handled separately from false.
 */
class ImmobiliContraenteResponse() {

    @q_2(name = "cognome")
    var cognome: String? = null

    @q_2(name = "nome")
    var nome: String? = null

    @q_2(name = "compagnia")
    var compagnia: Boolean? = null

    @q_2(name = "email")
    var email: String? = null

    @q_2(name = "idIdentita")
    var idIdentita: String? = null

    @q_2(name = "indirizzo")
    var indirizzo: ImmobiliContraenteAddressResponse? = null
}
