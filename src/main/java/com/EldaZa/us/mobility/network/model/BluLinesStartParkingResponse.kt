package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Only the nested "sosta" object is mapped, so other top-level keys are not read.
 */
class BluLinesStartParkingResponse {
    @q_2(name = "sosta")
    var activeParking: BluLinesStartParkingDetailResponse? = null
}
