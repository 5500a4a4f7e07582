/*
 * Price response envelope whose nested payload is a ParkingAccessAmountEstimateResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingPriceResponse {
    @Json(name = "parcheggio")
    var parking: ParkingAccessAmountEstimateResponse? = null
}
