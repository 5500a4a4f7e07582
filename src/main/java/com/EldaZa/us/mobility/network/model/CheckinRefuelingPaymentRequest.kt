package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Wraps refueling detail and payment order under the wire keys "rifornimento" and "ordine".
 */
class CheckinRefuelingPaymentRequest {
    @JsonName("rifornimento")
    var refueling: CheckinRefuelingPaymentDetailRequest? = null

    @JsonName("ordine")
    var order: CheckinRefuelingPaymentOrderRequest? = null
}
