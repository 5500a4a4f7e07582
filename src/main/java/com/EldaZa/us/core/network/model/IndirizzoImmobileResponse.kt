package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Same fields as the delivery address minus inCaricoA; absent keys leave the property null.
 */
class IndirizzoImmobileResponse {
    @JsonName(name = "citta")
    var citta: String? = null

    @JsonName(name = "codicePostale")
    var codicePostale: String? = null

    @JsonName(name = "indirizzoEsteso")
    var indirizzoEsteso: String? = null

    @JsonName(name = "paese")
    var paese: String? = null

    @JsonName(name = "provincia")
    var provincia: String? = null
}
