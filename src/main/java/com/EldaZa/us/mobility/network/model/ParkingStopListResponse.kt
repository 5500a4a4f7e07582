/*
 * Reply that lists parking stops; the list is null when the key is absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingStopListResponse {
    @Json(name = "soste")
    var parkingStopList: List<ParkingStopResponse>? = null
}
