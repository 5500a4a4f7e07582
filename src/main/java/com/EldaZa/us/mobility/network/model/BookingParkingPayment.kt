/*
 * One entry of BookingParkingStopDetailResponse.payments, with paid and residual amounts as Long
 * and two enum fields parsed by their own @Json names.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingPayment {
    @Json(name = "idPagamento")
    var paymentId: String? = null

    @Json(name = "esitoTransazione")
    var paymentTransactionStatus: PaymentTransactionStatus? = null

    @Json(name = "importoPagato")
    var paidAmount: Long? = null

    @Json(name = "importoResiduo")
    var residualAmount: Long? = null

    @Json(name = "metodiPagamento")
    var paymentMethodType: PaymentMethodType? = null
}
