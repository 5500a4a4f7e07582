package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * A generic name and value pair, where both sides are strings.
 */
class PaymentOrderData {
    @JsonName(name = "nome")
    var name: String? = null

    @JsonName(name = "valore")
    var value: String? = null
}
