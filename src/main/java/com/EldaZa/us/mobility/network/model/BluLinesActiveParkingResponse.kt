package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Can be null as well as empty. Callers should treat both cases as no stays.
 */
class BluLinesActiveParkingResponse {
    @q_2(name = "soste")
    var activeParking: List<BluLinesActiveParkingDetailResponse>? = null
}
