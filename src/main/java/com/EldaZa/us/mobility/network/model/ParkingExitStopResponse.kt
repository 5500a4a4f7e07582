/*
 * Outer exit reply. Reach the stop through parking?.stop, since either level may be null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingExitStopResponse {
    @Json(name = "parcheggio")
    var parking: ParkingExitStopDetailResponse? = null
}
