/*
 * Payment method nested in BookingParkingPaymentDetailRequest; the type is an enum written through
 * its @Json names.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingPaymentDetailMethodRequest {
    @Json(name = "idMetodoPagamento")
    var paymentMethodId: String? = null
    @Json(name = "tipoMetodoPagamento")
    var paymentMethodType: PaymentMethodType? = null
    @Json(name = "nonceRequestId")
    var nonceRequestId: String? = null
    @Json(name = "xpayNonce")
    var xpayNonce: String? = null
}
