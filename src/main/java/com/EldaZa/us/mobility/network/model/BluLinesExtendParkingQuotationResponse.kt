package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Wrapper only: the quote sits under the "stima" key, not at the top level.
 */
class BluLinesExtendParkingQuotationResponse {

    @JsonName(name = "stima")
    var estimate: BluLinesExtendParkingQuotationDetailResponse? = null

}
