/*
 * Moshi-mapped holder for a plate number and its alias, both nullable.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class TargaResponse(
    @Json(name = "numeroTarga") var numeroTarga: String? = null,
    @Json(name = "aliasTarga") var aliasTarga: String? = null
)
