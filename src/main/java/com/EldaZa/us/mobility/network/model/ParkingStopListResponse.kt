package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * List of parking stops; may be null.
 */
class ParkingStopListResponse {
    @q_2(name = "soste")
    var parkingStopList: List<ParkingStopResponse>? = null
}
