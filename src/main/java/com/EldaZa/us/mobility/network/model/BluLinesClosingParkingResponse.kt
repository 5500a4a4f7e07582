/*
 * Closing reply pairing the parking record with an order reply; either one stays null if its key
 * is missing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesClosingParkingResponse {
    @Json(name = "sosta")
    var activeParking: BluLinesClosingParkingDetailResponse? = null

    @Json(name = "ordine")
    var order: BluLinesClosingParkingOrderResponse? = null
}
