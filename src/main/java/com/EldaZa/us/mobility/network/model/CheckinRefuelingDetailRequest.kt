/*
 * Check-in request with Double coordinates and a token; null fields are skipped by Moshi's default
 * writer.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingDetailRequest {
    @Json(name = "latitudine")
    var latitude: Double? = null

    @Json(name = "longitudine")
    var longitude: Double? = null

    @Json(name = "token")
    var token: String? = null
}
