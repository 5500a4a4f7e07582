/*
 * Request envelope nesting the price calculation detail under a single key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CalculateParkingPriceRequest {
    @Json(name = "parcheggio")
    var detail: CalculateParkingPriceDetailRequest? = null
}
