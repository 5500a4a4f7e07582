/*
 * Moshi fills id from the JSON key "id", and a missing key leaves it null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class LinkFeaResponse(
        @Json(name = "id")
        var id: String? = null
)
