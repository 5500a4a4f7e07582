/*
 * Order summary with a total amount, start and end dates as raw strings, and its itemised lines.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentOrderSummary {
    @Json(name = "importoTotale")
    var totalAmount: Long? = null

    @Json(name = "dataInizio")
    var startDate: String? = null

    @Json(name = "dataFine")
    var endDate: String? = null

    @Json(name = "riepilogo")
    var orderSummaryItems: List<PaymentOrderSummaryItem>? = null
}
