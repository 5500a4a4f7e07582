/*
 * Older user-state reply carrying only the parking state under "stato".
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserStateResponse {
    @Json(name = "stato")
    var userState: UserParkingStateResponse? = null
}
