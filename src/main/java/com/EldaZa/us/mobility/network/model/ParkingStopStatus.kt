/*
 * Stop states. JSON uses only the @Json names, so renaming the constants leaves the wire format
 * unchanged.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class ParkingStopStatus {
    @Json(name = "PRENOTATO")
    BOOKED,

    @Json(name = "IN_CORSO")
    IN_PROGRESS,

    @Json(name = "PAGATO")
    PAID,

    @Json(name = "FINITO")
    FINISH
}
