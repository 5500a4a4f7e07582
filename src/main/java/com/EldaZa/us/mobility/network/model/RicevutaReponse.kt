package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The document is a string and the type an Int code.
 */
class RicevutaReponse {
    @JsonName(name = "documento")
    var document: String? = null
    @JsonName(name = "tipologia")
    var type: Int? = null
}
