package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * The zone list sits under "zoneParcheggio"; an absent key leaves it null.
 */
class BluLinesParkingResponse {

    @JsonName(name = "zoneParcheggio")
    var parkings: List<BluLinesParkingDetailResponse>? = null

}
