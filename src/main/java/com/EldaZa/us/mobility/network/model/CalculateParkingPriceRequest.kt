package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The detail is sent under the "parcheggio" key.
 */
class CalculateParkingPriceRequest {
    @q_2(name = "parcheggio")
    var detail: CalculateParkingPriceDetailRequest? = null
}
