/*
 * Request body that nests the parking detail and the BluLinesStartParkingOrderRequest order beside
 * the plate.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesStartParkingRequest {
    @Json(name = "targaVeicolo")
    var license: String? = null

    @Json(name = "sosta")
    var activeParking: BluLinesStartParkingDetailRequest? = null

    @Json(name = "ordine")
    var order: BluLinesStartParkingOrderRequest? = null
}
