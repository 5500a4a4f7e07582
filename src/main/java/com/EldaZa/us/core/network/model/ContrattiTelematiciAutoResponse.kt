/*
 * Holds a decoded Moshi payload listing auto contracts plus a message, numeric type and code; any
 * key missing from the JSON leaves its property null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContrattiTelematiciAutoResponse() {

    @Json(name = "contrattiAuto")
    var contrattiAuto: List<ContrattiAutoDetailResponse>? = null

    @Json(name = "message")
    var message: String? = null

    @Json(name = "type")
    var type: Int? = null

    @Json(name = "codice")
    var codice: String? = null
}
