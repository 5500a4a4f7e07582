package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The amount reaches the body only through this nested order object.
 */
class BluLinesClosingParkingRequest {
    @q_2(name = "ordine")
    var order: BluLinesClosingParkingOrderRequest? = null
}
