/*
 * Moshi model for one agency contact entry; it extends UserContextResponse, and each nullable
 * field stays null when its key is missing.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class RecapitiAgenziaResponse : UserContextResponse() {
    @Json(name = "tipo")
    var tipo: String? = null

    @Json(name = "funzione")
    var funzione: String? = null

    @Json(name = "valore")
    var valore: String? = null

    @Json(name = "chiaveAgenzia")
    var chiaveAgenzia: String? = null

    @Json(name = "descAgenzia")
    var descAgenzia: String? = null
}
