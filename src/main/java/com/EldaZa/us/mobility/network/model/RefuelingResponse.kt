package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The key is capitalised as "Rifornitore"; the match depends on that casing.
 */
class RefuelingResponse {
    @JsonName(name = "Rifornitore")
    var refueling: RefuelingDetailResponse? = null
}
