/*
 * Wraps one BluLinesExtendParkingDetailResponse read from the JSON key "sosta".
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesExtendParkingResponse {

    @Json(name = "sosta")
    var activeParking: BluLinesExtendParkingDetailResponse? = null

}
