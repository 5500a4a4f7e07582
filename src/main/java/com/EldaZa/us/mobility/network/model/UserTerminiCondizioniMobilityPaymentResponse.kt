package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Current and minimum terms versions, with the date kept as a raw string.
 */
class UserTerminiCondizioniMobilityPaymentResponse {
    @JsonName(name = "versioneTerminiCondizioni")
    var versioneTerminiCondizioni: Int? = null

    @JsonName(name = "dataCreazione")
    var dataCreazione: String? = null

    @JsonName(name = "versioneMinimaTerminiCondizioni")
    var versioneMinimaTerminiCondizioni: Int? = null
}
