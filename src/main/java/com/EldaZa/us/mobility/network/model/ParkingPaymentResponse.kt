package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Payment result holding the parking data and the order.
 */
class ParkingPaymentResponse {
    @q_2(name = "parcheggio")
    var parking: ParkingPaymentBodyResponse? = null

    @q_2(name = "ordine")
    var order: PaymentResponse? = null
}
