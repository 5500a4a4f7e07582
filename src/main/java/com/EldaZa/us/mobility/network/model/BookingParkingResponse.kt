package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The booking detail arrives under the "parcheggio" key.
 */
class BookingParkingResponse {
    @q_2(name = "parcheggio")
    var body: BookingParkingDetail? = null
}
