package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Order id returned beside the closed stay, both nullable.
 */
class BluLinesClosingParkingOrderResponse {
    @q_2(name = "idOrdine")
    var orderId: String? = null
}
