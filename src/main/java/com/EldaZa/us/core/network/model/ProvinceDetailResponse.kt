/*
 * One province entry that pairs nome with codice; both are nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class ProvinceDetailResponse(
    @Json(name = "nome")
    var nome: String? = null,
    @Json(name = "codice")
    var codice: String? = null
)
