/*
 * Price calculation input nested in CalculateParkingPriceRequest; start date and duration are
 * Longs, and unset fields are omitted.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CalculateParkingPriceDetailRequest {
    @Json(name = "targa")
    var license: String? = null

    @Json(name = "dataInizio")
    var startDate: Long? = null

    @Json(name = "durataInOre")
    var durationHour: Long? = null
}
