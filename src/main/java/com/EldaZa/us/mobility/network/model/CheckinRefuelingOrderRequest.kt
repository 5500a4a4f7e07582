/*
 * Order body with only the payment method id, left out of the JSON when null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingOrderRequest {
    @Json(name = "idMetodoPagamento")
    var paymentId: String? = null
}
