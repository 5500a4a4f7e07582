package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The plate defaults to an empty string rather than null, so it is always present in the
 * serialized request.
 */
class BookingParkingRequest {
    @q_2(name = "idParcheggio")
    var parkingId: Long? = null

    @q_2(name = "targa")
    var license: String = ""
}
