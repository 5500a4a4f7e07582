/*
 * Envelope for the nested stop detail; the null default covers an absent key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingStopResponse(
    @Json(name = "sosta")
    var stop: BookingParkingStopDetailResponse? = null
)
