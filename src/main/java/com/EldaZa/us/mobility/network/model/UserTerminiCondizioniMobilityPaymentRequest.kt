/*
 * Request carrying one versioneTerminiCondizioni integer, which stays null unless it is set.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserTerminiCondizioniMobilityPaymentRequest {
    @Json(name = "versioneTerminiCondizioni")
    var versioneTerminiCondizioni: Int? = null
}
