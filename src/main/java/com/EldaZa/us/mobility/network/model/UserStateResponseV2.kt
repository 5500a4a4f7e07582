/*
 * Extends UserStateResponse with bluLinesParking and rifornimenti lists; each list is null, not
 * empty, when its key is absent.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserStateResponseV2 {
    @Json(name = "stato")
    var userState: UserParkingStateResponse? = null

    @Json(name = "soste")
    var bluLinesParking: List<BluLinesActiveParkingDetailResponseV2>? = null

    @Json(name = "rifornimenti")
    var rifornimenti: List<RefuelingActiveServiceResponseV2>? = null
}
