package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Both flags default to false when the keys are missing.
 */
class TimeSchedule {
    @JsonName(name = "giorno")
    var day: Day? = null
    @JsonName(name = "intervalliOrari")
    var timeRanges: List<TimeRange>? = null
    @JsonName(name = "aperto24ore")
    var open24Hours: Boolean = false
    @JsonName(name = "chiuso")
    var closed: Boolean = false
}
