package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Null when "campiAddizionali" is absent.
 */
class ProductStructure {
    @JsonName(name = "campiAddizionali")
    var additionalData: List<ProductAdditionalData>? = null
}
