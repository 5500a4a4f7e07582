/*
 * License entry with an alias, a type and several optional flags, ids and month or year values.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class License {
    @Json(name = "aliasTarga")
    var alias: String? = null

    @Json(name = "targa")
    var license: String? = null

    /**
     * Non-null Int, so it stays 0 when the key is absent.
     */
    @Json(name = "tipoVeicolo")
    var type: Int = 0

    @Json(name = "allarmeNotifica")
    var allarmeNotifica: Boolean? =null

    @Json(name = "esenzioneBollo")
    var esenzioneBollo:Boolean? = null

    @Json(name = "idPolizza")
    var idPolizza: String? = null

    @Json(name = "meseScadenza")
    var meseScadenza: Int? = null

    @Json(name = "annoEsenzione")
    var annoEsenzione: Int?= null
}
