/*
 * Holds the payment method identifier that is nested inside a parking access request.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingAccessOrderDetailRequest {
    @Json(name = "idMetodoPagamento")
    var paymentMethodId: String = ""
}
