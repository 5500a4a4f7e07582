/*
 * Wraps one BluLinesParkingQuotationDetailResponse read from the JSON key "stima".
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesParkingQuotationResponse{

    @Json(name = "stima")
    var estimate: BluLinesParkingQuotationDetailResponse? = null

}
