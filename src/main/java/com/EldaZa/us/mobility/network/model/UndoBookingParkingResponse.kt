/*
 * Returns the affected order under "ordine", decoded with the full PaymentResponse mapping.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UndoBookingParkingResponse {
    @Json(name = "ordine")
    var order: PaymentResponse? = null
}
