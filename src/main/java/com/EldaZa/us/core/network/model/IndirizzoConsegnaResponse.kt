package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * All properties start null, so a field absent from the payload stays null rather than failing;
 * callers must null-check before use.
 */
class IndirizzoConsegnaResponse {
    @JsonName(name = "citta")
    var citta: String? = null

    @JsonName(name = "codicePostale")
    var codicePostale: String? = null

    @JsonName(name = "inCaricoA")
    var inCaricoA: String? = null

    @JsonName(name = "indirizzoEsteso")
    var indirizzoEsteso: String? = null

    @JsonName(name = "paese")
    var paese: String? = null

    @JsonName(name = "provincia")
    var provincia: String? = null
}
