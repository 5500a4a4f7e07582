/*
 * Data class pairing a nullable nome with a cap string, both defaulting to null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class ComuniDetailResponse(
    @Json(name = "nome")
    var nome: String? = null,

    @Json(name = "cap")
    var cap: String? = null
)
