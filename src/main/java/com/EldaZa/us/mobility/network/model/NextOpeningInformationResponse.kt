/*
 * Next-opening reply; both values are raw strings, so callers must parse any date themselves.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class NextOpeningInformationResponse {
    @Json(name = "prossimaApertura")
    var nextOpeningDate :String? = null

    @Json(name = "dettagliProssimaApertura")
    var nextOpeningDetails:String? = null
}
