package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Unlike the other address responses this one also carries interno, piano and scala; each stays
 * null when missing.
 */
class IndirizzoInstallazioneResponse {
    @JsonName(name = "citta")
    var citta: String? = null

    @JsonName(name = "codicePostale")
    var codicePostale: String? = null

    @JsonName(name = "indirizzoEsteso")
    var indirizzoEsteso: String? = null

    @JsonName(name = "interno")
    var interno: String? = null

    @JsonName(name = "paese")
    var paese: String? = null

    @JsonName(name = "piano")
    var piano: String? = null

    @JsonName(name = "provincia")
    var provincia: String? = null

    @JsonName(name = "scala")
    var scala: String? = null
}
