package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Extension request that nests the session under "sosta" and the order under "ordine".
 */
class BluLinesExtendParkingRequest {

    @JsonName(name = "sosta")
    var activeParking: BluLinesExtendParkingDetailRequest? = null

    @JsonName(name = "ordine")
    var order: BluLinesStartParkingOrderRequest? = null

}
