/*
 * Address with optional coordinates. Every field is nullable, so any key missing from the JSON
 * stays null instead of failing decoding.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingAddress {
    /**
     * This id is an Int, while ParkingAddressResponse uses a Long id and carries no coordinates.
     */
    @Json(name = "idIndirizzo")
    var addressId: Int? = null
    @Json(name = "indirizzo")
    var address: String? = null
    @Json(name = "comune")
    var city: String? = null
    @Json(name = "provincia")
    var province: String? = null
    @Json(name = "cap")
    var postalCode: Int? = null
    @Json(name = "nazione")
    var state: String? = null
    @Json(name = "latitudine")
    var latitude: Double? = null
    @Json(name = "longitudine")
    var longitude: Double? = null
}
