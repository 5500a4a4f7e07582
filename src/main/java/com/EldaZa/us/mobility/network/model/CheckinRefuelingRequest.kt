/*
 * Check-in body that uses the same two keys as CheckinRefuelingPaymentRequest but with different
 * detail and order types.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingRequest {
    @Json(name = "rifornimento")
    var refueling: CheckinRefuelingDetailRequest? = null

    @Json(name = "ordine")
    var order: CheckinRefuelingOrderRequest? = null
}
