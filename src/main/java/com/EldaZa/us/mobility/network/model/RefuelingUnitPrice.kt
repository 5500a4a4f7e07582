package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The amount is a string here, not a number.
 */
class RefuelingUnitPrice {

    @JsonName(name = "importo")
    var amount: String? = null

    @JsonName(name = "valuta")
    var currency: String? = null
}
