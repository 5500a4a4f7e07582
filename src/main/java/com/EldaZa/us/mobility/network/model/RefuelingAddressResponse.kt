/*
 * Postal address of a refueling point, embedded in RefuelingDetailResponse; every part, postal
 * code included, is a nullable String.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RefuelingAddressResponse {
    @Json(name = "indirizzo")
    var streetName: String? = null
    @Json(name = "citta")
    var city: String? = null
    @Json(name = "cap")
    var postalCode: String? = null
    @Json(name = "provincia")
    var province: String? = null
    @Json(name = "nazione")
    var country: String? = null
}
