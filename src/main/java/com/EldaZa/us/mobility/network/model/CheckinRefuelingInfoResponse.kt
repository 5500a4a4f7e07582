/*
 * Check-in info response; type comes from a numeric key, while id and token are Strings.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class CheckinRefuelingInfoResponse {
    @Json(name = "idRifornitore")
    var id: String? = null

    @Json(name = "token")
    var token: String? = null

    @Json(name = "idFornitore")
    var type: Int? = null
}
