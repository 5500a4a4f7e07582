package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The list stays null, not empty, when "pagamenti" is missing.
 */
class PaymentsListResponse {
    @JsonName(name = "pagamenti")
    var payments: List<PaymentResponse>? = null
}
