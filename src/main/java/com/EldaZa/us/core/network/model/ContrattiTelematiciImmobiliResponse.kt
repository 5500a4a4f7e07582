/*
 * Holds a decoded Moshi payload listing property contracts plus a message, numeric type and code;
 * any key missing from the JSON stays null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContrattiTelematiciImmobiliResponse() {

    @Json(name = "contrattiImmobili")
    var contrattiImmobili: List<ContrattiImmobiliDetailResponse>? = null

    @Json(name = "message")
    var message: String? = null

    @Json(name = "type")
    var type: Int? = null

    @Json(name = "codice")
    var codice: String? = null
}
