package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Wraps the payment detail under the "parcheggio" key.
 */
class BookingParkingPaymentRequest {
    @q_2(name = "parcheggio")
    var parking: BookingParkingPaymentDetailRequest? = null
}
