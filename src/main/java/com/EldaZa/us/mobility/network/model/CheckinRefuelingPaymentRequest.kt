/*
 * Top-level refueling payment body that pairs the "rifornimento" detail with the "ordine" order;
 * either may be null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingPaymentRequest {
    @Json(name = "rifornimento")
    var refueling: CheckinRefuelingPaymentDetailRequest? = null

    @Json(name = "ordine")
    var order: CheckinRefuelingPaymentOrderRequest? = null
}
