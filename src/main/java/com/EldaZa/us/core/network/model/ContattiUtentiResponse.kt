package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Any of the three contact fields may be null independently.
 */
class ContattiUtentiResponse {
    @JsonName(name= "emailContatto")
    var emailContatto : String? = null

    @JsonName(name= "nomeContatto")
    var nomeContatto : String? = null

    @JsonName(name= "telefonoContatto")
    var telefonoContatto : String? = null
}
