/*
 * One interval of a day, with its start and end kept as unparsed Strings and the ParkingPrice list
 * attached to it.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class TimeRange {
    @Json(name = "orarioInizio")
    var startingHour: String? = null
    @Json(name = "orarioTermine")
    var endingHour: String? = null
    @Json(name = "prezziParcheggio")
    var parkingPrices: List<ParkingPrice>? = null
}
