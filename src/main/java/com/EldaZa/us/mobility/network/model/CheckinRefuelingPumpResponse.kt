package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * One pump entry; the Kotlin name type maps to the wire key "providerId".
 */
class CheckinRefuelingPumpResponse {
    @JsonName("idErogatore")
    var pumpId: String? = null

    @JsonName("idRifornitore")
    var id: String? = null

    @JsonName("stato")
    var state: String? = null

    @JsonName("providerId")
    var type: Int? = null
}
