/*
 * Moshi model for a companion's personal details; every field is nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ViaggioAccompagnatoreDetailResponse {

    @Json(name = "codiceFiscale")
    var codiceFiscale: String? = null

    @Json(name = "cognome")
    var cognome: String? = null

    @Json(name = "comuneNascita")
    var comuneNascita: String? = null

    /**
     * dataNascita is a String here, while other models hold dates as Longs.
     */
    @Json(name = "dataNascita")
    var dataNascita: String? = null

    @Json(name = "nome")
    var nome: String? = null
}
