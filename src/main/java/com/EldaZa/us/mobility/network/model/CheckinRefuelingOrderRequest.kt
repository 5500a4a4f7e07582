package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Carries only the payment method id.
 */
class CheckinRefuelingOrderRequest {
    @q_2(name = "idMetodoPagamento")
    var paymentId: String? = null
}
