package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The postal code is kept as a string, so leading zeros survive.
 */
class RefuelingAddressResponse {
    @JsonName(name = "indirizzo")
    var streetName: String? = null
    @JsonName(name = "citta")
    var city: String? = null
    @JsonName(name = "cap")
    var postalCode: String? = null
    @JsonName(name = "provincia")
    var province: String? = null
    @JsonName(name = "nazione")
    var country: String? = null
}
