package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Declared with a constructor parameter, unlike the other models, and defaults to null.
 */
class BookingParkingStopResponse(
    @q_2(name = "sosta")
    var stop: BookingParkingStopDetailResponse? = null
)
