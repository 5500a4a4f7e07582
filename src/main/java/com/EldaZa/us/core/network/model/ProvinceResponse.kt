/*
 * Wraps the province list, which is null rather than empty when absent.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class ProvinceResponse(
    @Json(name = "province")
    var province: List<ProvinceDetailResponse>? = null
)
