/*
 * Groups saved instruments under one payment method name, and both may be null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentMethodBodyResponse {
    @Json(name = "nomeMetodoPagamento")
    var pluginName: String? = null

    @Json(name = "datiMetodoPagamento")
    var data: List<PaymentDetailResponse>? = null
}
