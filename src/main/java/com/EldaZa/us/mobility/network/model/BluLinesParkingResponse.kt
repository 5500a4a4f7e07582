/*
 * Zone list read from "zoneParcheggio"; it is null, not empty, when the key is missing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesParkingResponse {

    @Json(name = "zoneParcheggio")
    var parkings: List<BluLinesParkingDetailResponse>? = null

}
