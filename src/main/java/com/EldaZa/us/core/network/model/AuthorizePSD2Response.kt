package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * The html field is nullable and is the only field this response maps.
 */
class AuthorizePSD2Response {
    @JsonName(name = "html")
    var html : String? = null
}
