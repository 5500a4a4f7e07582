package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * token and url are nullable and are not checked against each other here.
 */
class ContrattiPetResponse {
    @JsonName(name= "assicurazioni")
    var assicurazioni : List<ContrattiPetAssicurazioniResponse>? = null
    @JsonName(name= "token")
    var token : String? = null
    @JsonName(name= "url")
    var url : String? = null
}
