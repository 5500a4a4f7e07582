/*
 * Payment reply pairing a parking section with a PaymentResponse order, as ParkingAccessResponse
 * does.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingPaymentResponse {
    @Json(name = "parcheggio")
    var parking: ParkingPaymentBodyResponse? = null

    @Json(name = "ordine")
    var order: PaymentResponse? = null
}
