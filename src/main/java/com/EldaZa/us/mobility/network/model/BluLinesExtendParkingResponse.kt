package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Wrapper only: the extended session arrives under the "sosta" key.
 */
class BluLinesExtendParkingResponse {

    @JsonName(name = "sosta")
    var activeParking: BluLinesExtendParkingDetailResponse? = null

}
