/*
 * Moshi response holding three nullable strings, read from the qrCode, tokenIdSatispay and
 * location keys.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class AddSatispayResponse {

    @Json(name = "qrCode")
    var qrCode: String? = null

    @Json(name = "tokenIdSatispay")
    var tokenIdSatispay: String? = null

    @Json(name = "location")
    var location: String? = null
}
