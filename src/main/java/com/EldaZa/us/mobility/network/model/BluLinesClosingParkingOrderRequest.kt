package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Carries only the amount, sent nested under "ordine" in the closing request.
 */
class BluLinesClosingParkingOrderRequest {

    @q_2(name = "importo")
    var totalAmount: Int? = null
}
