package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The total and each item amount are Longs. Nothing here checks that the items add up to the
 * total.
 */
class PaymentOrderSummary {
    @JsonName(name = "importoTotale")
    var totalAmount: Long? = null

    @JsonName(name = "dataInizio")
    var startDate: String? = null

    @JsonName(name = "dataFine")
    var endDate: String? = null

    @JsonName(name = "riepilogo")
    var orderSummaryItems: List<PaymentOrderSummaryItem>? = null
}
