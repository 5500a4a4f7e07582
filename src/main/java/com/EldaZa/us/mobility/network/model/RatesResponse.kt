package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * maxDailyPrice is a Long and stays null when the key is missing.
 */
class RatesResponse {
    @JsonName(name = "segmento")
    var segment: Segment? = null
    @JsonName(name = "orariApertura")
    var timeSchedule: List<TimeSchedule>? = null
    @JsonName(name = "prezzoMassimoGiornaliero")
    var maxDailyPrice: Long? = null
}
