/*
 * Stop status decoded from the three JSON strings given in @Json.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class UserParkingStopStatus {
    @Json(name = "PRENOTATO")
    BOOKED,

    @Json(name = "IN_CORSO")
    IN_PROGRESS,

    @Json(name = "PAGATO")
    PAID
}
