/*
 * Combines a Segment, per-day TimeSchedule entries and a maximum daily price read as a Long.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RatesResponse {
    @Json(name = "segmento")
    var segment: Segment? = null
    @Json(name = "orariApertura")
    var timeSchedule: List<TimeSchedule>? = null
    @Json(name = "prezzoMassimoGiornaliero")
    var maxDailyPrice: Long? = null
}
