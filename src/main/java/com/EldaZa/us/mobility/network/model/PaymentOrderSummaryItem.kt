/*
 * One summary line with an amount, a raw date string and a description.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentOrderSummaryItem {
    @Json(name = "importo")
    var amonunt: Long? = null

    @Json(name = "data")
    var date: String? = null

    @Json(name = "descrizione")
    var description: String? = null
}
