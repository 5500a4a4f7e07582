/*
 * Holds stepAttuale as a non-nullable Int whose constructor default is 0.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class SospendiProcessoResponse (
    @Json(name = "stepAttuale")
    var stepAttuale: Int = 0
)
