package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Response pairing the parking stop with its order; either part may be absent, so both are
 * nullable.
 */
class ParkingAccessResponse {
    @q_2(name = "parcheggio")
    var parking: BookingParkingStopResponse? = null
    @q_2(name = "ordine")
    var order: PaymentResponse? = null
}
