package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Outer wrapper for the exit stop response; parking may be null.
 */
class ParkingExitStopResponse {
    @q_2(name = "parcheggio")
    var parking: ParkingExitStopDetailResponse? = null
}
