package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * dataNascita is kept as a String, not a Long like other date fields.
 */
class ViaggioAccompagnatoreDetailResponse {

    @q_2(name = "codiceFiscale")
    var codiceFiscale: String? = null

    @q_2(name = "cognome")
    var cognome: String? = null

    @q_2(name = "comuneNascita")
    var comuneNascita: String? = null

    @q_2(name = "dataNascita")
    var dataNascita: String? = null

    @q_2(name = "nome")
    var nome: String? = null
}
