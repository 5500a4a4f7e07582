package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Wrapper for a single parking detail.
 */
class ParkingResponse {
    @q_2(name = "parcheggio")
    var parking: ParkingDetailResponse? = null
}
