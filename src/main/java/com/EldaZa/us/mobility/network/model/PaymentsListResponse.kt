/*
 * Wraps the list under "pagamenti", decoding each element as a PaymentResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PaymentsListResponse {
    @Json(name = "pagamenti")
    var payments: List<PaymentResponse>? = null
}
