/*
 * Channel and token pair; both are nullable and decoded independently of each other.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingExitToken {
    @Json(name = "canale")
    var channel: String? = null

    @Json(name = "token")
    var token: String? = null
}
