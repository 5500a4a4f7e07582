package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * List of parkings; null when the field is missing.
 */
class ParkingListResponse {
    @q_2(name = "parcheggi")
    var parkings: List<ParkingDetailResponse>? = null
}
