/*
 * parkingId is left out of the JSON when null, but license is always written.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingRequest {
    @Json(name = "idParcheggio")
    var parkingId: Long? = null

    @Json(name = "targa")
    var license: String = ""
}
