/*
 * Wraps the comuni JSON array, which is left null rather than empty when the key is missing.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class ComuniResponse(
    @Json(name = "comuni")
    var comuni: List<ComuniDetailResponse>? = null,

    )
