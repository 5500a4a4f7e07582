/*
 * Top-level list of payment methods, each with its saved instruments.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentMethodResponse {
    @Json(name = "metodiPagamento")
    var paymentMethods: List<PaymentMethodBodyResponse>? = null
}
