package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Wraps the stop inside the exit stop response.
 */
class ParkingExitStopDetailResponse {
    @q_2(name = "sosta")
    var stop: ParkingStopResponse? = null
}
