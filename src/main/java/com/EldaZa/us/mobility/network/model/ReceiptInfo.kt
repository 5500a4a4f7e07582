package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The amount is a Long; the date stays an unparsed string.
 */
class ReceiptInfo {
    @JsonName(name = "data")
    var date: String? = null
    @JsonName(name = "descrizione")
    var description: String? = null
    @JsonName(name = "importo")
    var amount: Long? = null
}
