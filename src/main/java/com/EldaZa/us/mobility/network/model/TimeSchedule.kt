/*
 * One day's schedule; the two flags default to false, so an absent key decodes as false rather
 * than null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class TimeSchedule {
    @Json(name = "giorno")
    var day: Day? = null
    @Json(name = "intervalliOrari")
    var timeRanges: List<TimeRange>? = null
    @Json(name = "aperto24ore")
    var open24Hours: Boolean = false
    @Json(name = "chiuso")
    var closed: Boolean = false
}
