/*
 * Booking states keyed by the @Json strings; Moshi's built-in enum adapter fails on any other
 * value.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class BookingParkingStatus {

    @Json(name = "ATTIVO")
    ACTIVE,

    @Json(name = "ANNULLATO")
    CANCELED,

    @Json(name = "SCADUTO")
    EXPIRED,

    @Json(name = "CHIUSO")
    CLOSED
}
