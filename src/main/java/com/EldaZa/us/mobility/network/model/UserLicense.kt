package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * One plate entry; Kotlin property names keep the server's JSON keys unchanged.
 */
class UserLicense {
    @JsonName(name = "aliasTarga")
    var aliasTarga: String? = null

    @JsonName(name = "targa")
    var targa: String? = null

    /**
     * Non-null with a default of 0, so a missing "tipoVeicolo" reads as 0 rather than null.
     */
    @JsonName(name = "tipoVeicolo")
    var tipoVeicolo = 0

    @JsonName(name = "allarmeNotifica")
    var allarmeNotifica: Boolean? = null

    @JsonName(name = "esenzioneBollo")
    var esenzioneBollo: Boolean? = null

    @JsonName(name = "idPolizza")
    var idPolizza: String? = null

    @JsonName(name = "meseScadenza")
    var meseScadenza: Int? = null

    @JsonName(name = "annoEsenzione")
    var annoEsenzione: Int? = null
}
