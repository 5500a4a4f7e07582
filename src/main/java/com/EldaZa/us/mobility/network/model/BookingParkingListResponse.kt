/*
 * Envelope for a booking list; a missing key leaves null, not an empty list.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingListResponse {
    @Json(name = "prenotazioni")
    var bookings: List<BookingParkingDetail>? = null
}
