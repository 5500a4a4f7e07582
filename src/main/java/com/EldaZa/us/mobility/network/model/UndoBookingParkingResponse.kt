package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The cancelled order reuses the PaymentResponse shape.
 */
class UndoBookingParkingResponse {
    @JsonName(name = "ordine")
    var order: PaymentResponse? = null
}
