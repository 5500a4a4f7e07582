package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Wrapper only: the quote sits under the "stima" key.
 */
class BluLinesParkingQuotationResponse{

    @JsonName(name = "stima")
    var estimate: BluLinesParkingQuotationDetailResponse? = null

}
