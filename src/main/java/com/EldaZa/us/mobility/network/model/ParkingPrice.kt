/*
 * One hour-and-price pair; both values are Long and may be null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingPrice {
    @Json(name = "ora")
    var hour: Long? = null
    @Json(name = "prezzo")
    var price: Long? = null
}
