package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The list holds the saved entries for one payment method name and may be null.
 */
class PaymentMethodBodyResponse {
    @JsonName(name = "nomeMetodoPagamento")
    var pluginName: String? = null

    @JsonName(name = "datiMetodoPagamento")
    var data: List<PaymentDetailResponse>? = null
}
