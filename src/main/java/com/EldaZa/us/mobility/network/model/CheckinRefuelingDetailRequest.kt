package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Coordinates are Double and nullable, so either can be left out.
 */
class CheckinRefuelingDetailRequest {
    @q_2(name = "latitudine")
    var latitude: Double? = null

    @q_2(name = "longitudine")
    var longitude: Double? = null

    @q_2(name = "token")
    var token: String? = null
}
