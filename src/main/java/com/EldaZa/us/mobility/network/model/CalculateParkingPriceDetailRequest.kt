package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * startDate is a Long, unlike the String dates in the booking responses.
 */
class CalculateParkingPriceDetailRequest {
    @q_2(name = "targa")
    var license: String? = null

    @q_2(name = "dataInizio")
    var startDate: Long? = null

    @q_2(name = "durataInOre")
    var durationHour: Long? = null
}
