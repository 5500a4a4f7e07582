/*
 * One entry of UserLicenseResponse.targhe, mapped field by field from JSON keys of the same names.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserLicense {
    @Json(name = "aliasTarga")
    var aliasTarga: String? = null

    @Json(name = "targa")
    var targa: String? = null

    /**
     * This is the only non-nullable field here: it starts at 0 and keeps that value when the key
     * is absent.
     */
    @Json(name = "tipoVeicolo")
    var tipoVeicolo = 0

    @Json(name = "allarmeNotifica")
    var allarmeNotifica: Boolean? = null

    @Json(name = "esenzioneBollo")
    var esenzioneBollo: Boolean? = null

    @Json(name = "idPolizza")
    var idPolizza: String? = null

    @Json(name = "meseScadenza")
    var meseScadenza: Int? = null

    @Json(name = "annoEsenzione")
    var annoEsenzione: Int? = null
}
