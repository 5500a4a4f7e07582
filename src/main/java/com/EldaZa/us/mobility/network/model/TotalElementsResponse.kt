/*
 * Separate Long totals for parking and refueling items, each null when its key is missing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class TotalElementsResponse {
    @Json(name = "parcheggi")
    var totalElementsParking: Long? = null
    @Json(name = "rifornitori")
    var totalElementsRefueling: Long? = null
}
