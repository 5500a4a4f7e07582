package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Same "stato" as V1, plus the active blue-line stops and refuelings.
 */
class UserStateResponseV2 {
    @JsonName(name = "stato")
    var userState: UserParkingStateResponse? = null

    @JsonName(name = "soste")
    var bluLinesParking: List<BluLinesActiveParkingDetailResponseV2>? = null

    @JsonName(name = "rifornimenti")
    var rifornimenti: List<RefuelingActiveServiceResponseV2>? = null
}
