package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Null when "prenotazioni" is missing, which is distinct from an empty list.
 */
class BookingParkingListResponse {
    @q_2(name = "prenotazioni")
    var bookings: List<BookingParkingDetail>? = null
}
