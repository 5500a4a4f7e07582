package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * One name/value pair; both are strings whatever the value's real type.
 */
class ProductAdditionalData {
    @JsonName(name = "nome")
    var name: String? = null
    @JsonName(name = "valore")
    var value: String? = null
}
