package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Every field is nullable, and the date is kept as a raw string without parsing.
 */
class PaymentOrderSummaryItem {
    @JsonName(name = "importo")
    var amonunt: Long? = null

    @JsonName(name = "data")
    var date: String? = null

    @JsonName(name = "descrizione")
    var description: String? = null
}
