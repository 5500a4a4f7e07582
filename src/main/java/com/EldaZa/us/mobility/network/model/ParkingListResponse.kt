/*
 * List of parking sites; each element gets its own requestTime when it is decoded.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingListResponse {
    @Json(name = "parcheggi")
    var parkings: List<ParkingDetailResponse>? = null
}
