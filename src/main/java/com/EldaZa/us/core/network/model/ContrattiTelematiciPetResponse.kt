/*
 * Holds a decoded Moshi payload of pet contracts with a message, type and code, each null when its
 * key is absent.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContrattiTelematiciPetResponse() {

    @Json(name = "contrattiPet")
    var contrattiPet: List<ContrattiPetResponse>? = null

    @Json(name = "message")
    var message: String? = null

    @Json(name = "type")
    var type: Int? = null

    @Json(name = "codice")
    var codice: String? = null
}
