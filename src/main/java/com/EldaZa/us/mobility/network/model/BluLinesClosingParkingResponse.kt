package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Both the stay and the order may be null, so check each one separately.
 */
class BluLinesClosingParkingResponse {
    @q_2(name = "sosta")
    var activeParking: BluLinesClosingParkingDetailResponse? = null

    @q_2(name = "ordine")
    var order: BluLinesClosingParkingOrderResponse? = null
}
