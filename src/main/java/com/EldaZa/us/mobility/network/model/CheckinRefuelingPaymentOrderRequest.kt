/*
 * Order half of a refueling payment body, sent under the "ordine" key of
 * CheckinRefuelingPaymentRequest; each field starts null until set.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingPaymentOrderRequest {
    @Json(name = "idMetodoPagamento")
    var paymentId: String? = null

    @Json(name = "tipoMetodoPagamento")
    var paymentType: String? = null

    @Json(name = "importo")
    var totalAmount: Int? = null

    @Json(name = "nonceRequestId")
    var nonceRequestId: String? = null

    @Json(name = "xpayNonce")
    var xpayNonce: String? = null
}
