/*
 * Single-site reply wrapping one ParkingDetailResponse, which is null if the key is missing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingResponse {
    @Json(name = "parcheggio")
    var parking: ParkingDetailResponse? = null
}
