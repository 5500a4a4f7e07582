package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Payment method block nested under "metodiPagamento" in BookingParkingPaymentDetailRequest.
 */
class BookingParkingPaymentDetailMethodRequest {
    @q_2(name = "idMetodoPagamento")
    var paymentMethodId: String? = null
    @q_2(name = "tipoMetodoPagamento")
    var paymentMethodType: PaymentMethodType? = null
    @q_2(name = "nonceRequestId")
    var nonceRequestId: String? = null
    @q_2(name = "xpayNonce")
    var xpayNonce: String? = null
}
