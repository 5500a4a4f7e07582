package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Sends the accepted terms version number.
 */
class UserTerminiCondizioniMobilityPaymentRequest {
    @JsonName(name = "versioneTerminiCondizioni")
    var versioneTerminiCondizioni: Int? = null
}
