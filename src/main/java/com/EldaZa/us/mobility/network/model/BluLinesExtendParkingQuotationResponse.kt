/*
 * Wraps one estimate read from the JSON key "stima"; it is null when the key is absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesExtendParkingQuotationResponse {

    @Json(name = "stima")
    var estimate: BluLinesExtendParkingQuotationDetailResponse? = null

}
