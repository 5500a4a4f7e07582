/*
 * Moshi request body holding an algorithm id, a hash and a timestamp, all nullable and defaulting
 * to null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class ApicConfigRequest(
    @Json(name = "algId")
    var algId: Int? = null,
    @Json(name = "hash")
    var hash: String? = null,
    @Json(name = "timestamp")
    var timestamp: String? = null
)
