package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Wraps the estimate under the "parcheggio" key.
 */
class BookingParkingPriceResponse {
    @q_2(name = "parcheggio")
    var parking: ParkingAccessAmountEstimateResponse? = null
}
