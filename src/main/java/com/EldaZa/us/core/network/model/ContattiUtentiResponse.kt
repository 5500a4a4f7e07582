/*
 * One contact entry with nullable email, name and phone strings, held in lists by the contract
 * detail models.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContattiUtentiResponse {
    @Json(name= "emailContatto")
    var emailContatto : String? = null

    @Json(name= "nomeContatto")
    var nomeContatto : String? = null

    @Json(name= "telefonoContatto")
    var telefonoContatto : String? = null
}
