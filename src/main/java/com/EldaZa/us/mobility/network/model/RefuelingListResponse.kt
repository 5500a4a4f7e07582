package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Wraps the detail list under the key "poi".
 */
class RefuelingListResponse {
    @JsonName(name = "poi")
    var poi: RefuelingListDetailResponse? = null
}
