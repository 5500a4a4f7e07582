/*
 * Pump entry decoded from the "erogatori" list of CheckinRefuelingResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingPumpResponse {
    @Json(name = "idErogatore")
    var pumpId: String? = null

    @Json(name = "idRifornitore")
    var id: String? = null

    @Json(name = "stato")
    var state: String? = null

    /**
     * Filled from the "providerId" key, not from a key named type.
     */
    @Json(name = "providerId")
    var type: Int? = null
}
