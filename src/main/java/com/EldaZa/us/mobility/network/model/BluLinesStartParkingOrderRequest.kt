package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Payment part of a start-parking request, sent under the "ordine" key of
 * BluLinesStartParkingRequest.
 */
class BluLinesStartParkingOrderRequest {
    @q_2(name = "idMetodoPagamento")
    var paymentId: String? = null

    @q_2(name = "tipoMetodoPagamento")
    var paymentType: String? = null

    @q_2(name = "importo")
    var totalAmount: Int? = null

    /**
     * The nonce fields travel together; both default to null when no nonce is attached.
     */
    @q_2(name = "nonceRequestId")
    var nonceRequestId: String? = null

    @q_2(name = "xpayNonce")
    var xpayNonce: String? = null
}
