package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Wraps the estimate under "costoStimato".
 */
class ParkingAccessAmountEstimateResponse {
    @JsonName("costoStimato")
    var estimate: ParkingAccessAmountEstimateDetailResponse? = null
}
