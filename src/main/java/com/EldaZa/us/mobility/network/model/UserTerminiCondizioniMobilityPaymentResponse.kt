/*
 * Reply with the current and minimum versioneTerminiCondizioni plus dataCreazione, kept as an
 * unparsed string; the two versions are not compared in this class.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserTerminiCondizioniMobilityPaymentResponse {
    @Json(name = "versioneTerminiCondizioni")
    var versioneTerminiCondizioni: Int? = null

    @Json(name = "dataCreazione")
    var dataCreazione: String? = null

    @Json(name = "versioneMinimaTerminiCondizioni")
    var versioneMinimaTerminiCondizioni: Int? = null
}
