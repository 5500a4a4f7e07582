package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Extends UserContextResponse, so the inherited fields are mapped along with the ones declared
 * here.
 */
class ClienteResponse : UserContextResponse() {
    @JsonName(name = "cfPiva")
    var cfPiva: String? = null

    /**
     * Carried as a nullable Long, not a formatted date string.
     */
    @JsonName(name = "dataPreattivazione")
    var dataPreattivazione: Long? = null

    @JsonName(name = "nominativo")
    var nominativo: String? = null

    @JsonName(name = "partyIdCliente")
    var partyIdCliente: String? = null
}
