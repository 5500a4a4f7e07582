/*
 * Availability state of a parking site. With Moshi's standard enum adapter, a string that matches
 * no @Json name fails decoding.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class ParkingStatus {
    @Json(name = "PROSSIMA_APERTURA")
    NEXT_OPENING,

    @Json(name = "DISPONIBILE")
    AVAILABLE,

    @Json(name = "CHIUSO")
    CLOSED,

    @Json(name = "COMPLETO")
    FULL,

    @Json(name = "")
    UNDEFINED
}
