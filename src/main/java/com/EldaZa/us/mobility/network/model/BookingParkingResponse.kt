/*
 * Response envelope whose nested booking lands in body, null when the key is absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingResponse {
    @Json(name = "parcheggio")
    var body: BookingParkingDetail? = null
}
