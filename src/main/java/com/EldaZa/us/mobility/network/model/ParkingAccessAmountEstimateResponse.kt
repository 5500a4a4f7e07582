/*
 * Estimate reply wrapping one detail object under "costoStimato".
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingAccessAmountEstimateResponse {
    @Json(name = "costoStimato")
    var estimate: ParkingAccessAmountEstimateDetailResponse? = null
}
