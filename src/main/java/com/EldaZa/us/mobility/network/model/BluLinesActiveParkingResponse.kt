/*
 * Wrapper holding the list of active parking entries read from the JSON key soste.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesActiveParkingResponse {
    @Json(name = "soste")
    var activeParking: List<BluLinesActiveParkingDetailResponse>? = null
}
