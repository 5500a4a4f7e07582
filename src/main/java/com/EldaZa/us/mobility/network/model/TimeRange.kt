package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Start and end hours are unparsed strings.
 */
class TimeRange {
    @JsonName(name = "orarioInizio")
    var startingHour: String? = null
    @JsonName(name = "orarioTermine")
    var endingHour: String? = null
    @JsonName(name = "prezziParcheggio")
    var parkingPrices: List<ParkingPrice>? = null
}
