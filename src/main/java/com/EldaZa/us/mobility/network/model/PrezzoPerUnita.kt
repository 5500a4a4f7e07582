package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Price as an integer amount plus a currency code, both nullable.
 */
class PrezzoPerUnita {
    @JsonName(name = "importo")
    var importo: Int? = null
    @JsonName(name = "valuta")
    var valuta: String? = null
}
