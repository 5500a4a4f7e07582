package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * type defaults to 0, not null, so a missing "tipoVeicolo" still reads as 0.
 */
class License {
    @JsonName("aliasTarga")
    var alias: String? = null

    @JsonName("targa")
    var license: String? = null

    @JsonName("tipoVeicolo")
    var type: Int = 0

    @JsonName("allarmeNotifica")
    var allarmeNotifica: Boolean? =null

    @JsonName("esenzioneBollo")
    var esenzioneBollo:Boolean? = null

    @JsonName("idPolizza")
    var idPolizza: String? = null

    /**
     * Nullable month and year fields, kept as the Int values the wire sends.
     */
    @JsonName("meseScadenza")
    var meseScadenza: Int? = null

    @JsonName("annoEsenzione")
    var annoEsenzione: Int?= null
}
