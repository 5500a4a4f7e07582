/*
 * Pairs a document string with an Int type code, both nullable.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RicevutaReponse {
    @Json(name = "documento")
    var document: String? = null
    @Json(name = "tipologia")
    var type: Int? = null
}
