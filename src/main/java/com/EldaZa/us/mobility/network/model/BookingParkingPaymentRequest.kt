/*
 * Request envelope that nests the payment detail under a single key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingPaymentRequest {
    @Json(name = "parcheggio")
    var parking: BookingParkingPaymentDetailRequest? = null
}
