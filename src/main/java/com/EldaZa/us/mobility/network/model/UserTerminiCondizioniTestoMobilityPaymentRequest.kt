/*
 * Request wrapping one text value sent as "testoTerminiCondizioni" and exposed as testo.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserTerminiCondizioniTestoMobilityPaymentRequest {
    @Json(name = "testoTerminiCondizioni")
    var testo: String? = null
}
