package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Outgoing body; null fields are left unset on the request object.
 */
class StartPaymentRequest {
    @JsonName(name = "codiceBeltano")
    var bulletinCode: String? = null
    @JsonName(name = "entePa")
    var authority: String? = null
    @JsonName(name = "avvisoPa")
    var authorityAdvise: String? = null
    @JsonName(name = "tipoVeicolo")
    var tipoVeicolo: String? = null
    @JsonName(name = "targa")
    var targa: String? = null
}
