package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Separate counts for parking and refueling; either may be null.
 */
class TotalElementsResponse {
    @JsonName(name = "parcheggi")
    var totalElementsParking: Long? = null
    @JsonName(name = "rifornitori")
    var totalElementsRefueling: Long? = null
}
