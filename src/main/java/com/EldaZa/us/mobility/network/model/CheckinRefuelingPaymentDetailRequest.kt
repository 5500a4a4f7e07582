package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Same fields as CheckinRefuelingDetailRequest, plus the pump id under "idErogatore".
 */
class CheckinRefuelingPaymentDetailRequest {
    @q_2(name = "latitudine")
    var latitude: Double? = null

    @q_2(name = "longitudine")
    var longitude: Double? = null

    @q_2(name = "token")
    var token: String? = null

    @q_2(name = "idErogatore")
    var pumpId: String? = null
}
