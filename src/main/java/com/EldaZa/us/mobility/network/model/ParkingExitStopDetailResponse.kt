/*
 * Middle layer of the exit reply, holding the stop decoded as a ParkingStopResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingExitStopDetailResponse {
    @Json(name = "sosta")
    var stop: ParkingStopResponse? = null
}
