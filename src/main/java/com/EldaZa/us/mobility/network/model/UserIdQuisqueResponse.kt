package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Wraps the single "idQuisque" value, and it stays null when that key is missing.
 */
class UserIdQuisqueResponse {
    @JsonName(name = "idQuisque")
    var idQuisque: Int? = null
}
