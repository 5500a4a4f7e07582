package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Amounts paid and residual are Long; status and method are enums, so unknown values cannot map to
 * a constant.
 */
class BookingParkingPayment {
    @q_2(name = "idPagamento")
    var paymentId: String? = null

    @q_2(name = "esitoTransazione")
    var paymentTransactionStatus: PaymentTransactionStatus? = null

    @q_2(name = "importoPagato")
    var paidAmount: Long? = null

    @q_2(name = "importoResiduo")
    var residualAmount: Long? = null

    @q_2(name = "metodiPagamento")
    var paymentMethodType: PaymentMethodType? = null
}
