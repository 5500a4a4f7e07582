/*
 * Response envelope whose single key holds the nested parking detail, null when absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesStartParkingResponse {
    @Json(name = "sosta")
    var activeParking: BluLinesStartParkingDetailResponse? = null
}
