package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Carries the terms text under "testoTerminiCondizioni".
 */
class UserTerminiCondizioniTestoMobilityPaymentRequest {
    @JsonName(name = "testoTerminiCondizioni")
    var testo: String? = null
}
