/*
 * Payment order nested in BluLinesStartParkingRequest; Moshi writes each property under its @Json
 * key and, by default, omits any property left null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesStartParkingOrderRequest {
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
