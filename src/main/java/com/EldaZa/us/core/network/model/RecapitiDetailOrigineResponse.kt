/*
 * Moshi model nested as origine inside RecapitiDetailResponse; each field stays null when its key
 * is absent.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class RecapitiDetailOrigineResponse {
    @Json(name = "descrizione")
    var descrizione: String? = null

    @Json(name = "id")
    var id: String? = null

    @Json(name = "tipologia")
    var tipologia: String? = null
}
