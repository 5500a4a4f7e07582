/*
 * Moshi model for a vehicle; it does not extend UserContextResponse, and all its fields are
 * nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class VeicoloResponse {

    @Json(name = "marca")
    var marca: String? = null

    @Json(name = "modello")
    var modello: String? = null

    @Json(name = "targa")
    var targa: String? = null

    @Json(name = "tipo")
    var tipo:Long? = null
}
