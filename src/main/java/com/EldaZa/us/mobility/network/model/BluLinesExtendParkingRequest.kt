/*
 * Nests two request objects under "sosta" and "ordine". By default Moshi omits either one when it
 * is null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesExtendParkingRequest {

    @Json(name = "sosta")
    var activeParking: BluLinesExtendParkingDetailRequest? = null

    @Json(name = "ordine")
    var order: BluLinesStartParkingOrderRequest? = null

}
