package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The list is null when the key is absent, which is not the same as an empty list.
 */
class PaymentMethodResponse {
    @JsonName(name = "metodiPagamento")
    var paymentMethods: List<PaymentMethodBodyResponse>? = null
}
