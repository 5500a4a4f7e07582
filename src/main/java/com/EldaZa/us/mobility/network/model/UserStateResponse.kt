package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Wraps the parking state under the "stato" key.
 */
class UserStateResponse {
    @JsonName(name = "stato")
    var userState: UserParkingStateResponse? = null
}
