package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Same wire keys as the payment request, but with non-payment detail and order types.
 */
class CheckinRefuelingRequest {
    @JsonName("rifornimento")
    var refueling: CheckinRefuelingDetailRequest? = null

    @JsonName("ordine")
    var order: CheckinRefuelingOrderRequest? = null
}
