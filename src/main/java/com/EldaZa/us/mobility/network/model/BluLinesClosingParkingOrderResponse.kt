/*
 * Order reply carrying just an id read from the key idOrdine, or null if the key is absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesClosingParkingOrderResponse {
    @Json(name = "idOrdine")
    var orderId: String? = null
}
