package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Payment order part of a refueling check-in request; the amount here is an Int while debit
 * amounts elsewhere are Long.
 */
class CheckinRefuelingPaymentOrderRequest {
    @JsonName("idMetodoPagamento")
    var paymentId: String? = null

    @JsonName("tipoMetodoPagamento")
    var paymentType: String? = null

    @JsonName("importo")
    var totalAmount: Int? = null

    @JsonName("nonceRequestId")
    var nonceRequestId: String? = null

    @JsonName("xpayNonce")
    var xpayNonce: String? = null
}
