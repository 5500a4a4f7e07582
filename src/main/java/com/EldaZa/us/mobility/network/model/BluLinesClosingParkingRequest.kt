/*
 * Closing request body that nests the order object under the key ordine.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesClosingParkingRequest {
    @Json(name = "ordine")
    var order: BluLinesClosingParkingOrderRequest? = null
}
