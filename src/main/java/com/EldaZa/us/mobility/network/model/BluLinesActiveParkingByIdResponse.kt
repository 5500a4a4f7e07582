/*
 * Wrapper whose only property holds the by-id detail object, read from the JSON key sosta.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesActiveParkingByIdResponse {
    @Json(name = "sosta")
    var activeParking: BluLinesActiveParkingByIdDetailResponse? = null
}
