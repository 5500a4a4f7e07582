/*
 * Top-level payload holding a list of insurance entries together with nullable token and url
 * strings.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContrattiPetResponse {
    @Json(name= "assicurazioni")
    var assicurazioni : List<ContrattiPetAssicurazioniResponse>? = null
    @Json(name= "token")
    var token : String? = null
    @Json(name= "url")
    var url : String? = null
}
