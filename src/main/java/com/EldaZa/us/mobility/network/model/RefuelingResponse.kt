/*
 * Single-item wrapper whose key "Rifornitore" is capitalised, and JSON keys match
 * case-sensitively.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RefuelingResponse {
    @Json(name = "Rifornitore")
    var refueling: RefuelingDetailResponse? = null
}
