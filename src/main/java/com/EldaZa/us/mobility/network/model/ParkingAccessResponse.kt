/*
 * Decoded reply to a parking access call, pairing a parking-stop section with an order section;
 * either may be null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingAccessResponse {
    @Json(name = "parcheggio")
    var parking: BookingParkingStopResponse? = null
    @Json(name = "ordine")
    var order: PaymentResponse? = null
}
