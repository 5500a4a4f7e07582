/*
 * Moshi model for one plate entry in the targhe list of TargheResponse; every field is nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class TargaDetailResponse {
    @Json(name = "allarmeNotifica")
    var allarmeNotifica: Boolean? = null

    @Json(name = "idPolizza")
    var idPolizza: String? = null

    @Json(name = "targa")
    var targa: String? = null

    @Json(name = "tipoVeicolo")
    var tipoVeicolo: String? = null

    @Json(name = "aliasTarga")
    var aliasTarga: String? = null

    /**
     * Kept as a Long, unlike the string dates used elsewhere.
     */
    @Json(name = "dataScadenza")
    var dataScadenza: Long? = null
}
