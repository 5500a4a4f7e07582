package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The address and the postal code are Longs, so a postal code loses leading zeros.
 */
class UserAddress {
    @JsonName(name = "idIndirizzo")
    var idAddress: Long? = null
    @JsonName(name = "indirizzo")
    var address: Long? = null
    @JsonName(name = "comune")
    var city: String? = null
    @JsonName(name = "provincia")
    var province: String? = null
    @JsonName(name = "cap")
    var postalCode: Long? = null
    @JsonName(name = "nazione")
    var state: String? = null
}
