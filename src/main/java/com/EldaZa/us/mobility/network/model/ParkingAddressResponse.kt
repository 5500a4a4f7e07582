/*
 * Decoded address of a parking site, nested in ParkingDetailResponse. Coordinates are not here;
 * they sit in that parent object's own latitude and longitude fields.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingAddressResponse {
    @Json(name = "idIndirizzo")
    var addressId: Long? = null

    @Json(name = "indirizzo")
    var streetName: String? = null

    @Json(name = "citta")
    var city: String? = null

    @Json(name = "cap")
    var postalCode: Int? = null

    @Json(name = "provincia")
    var province: String? = null

    @Json(name = "nazione")
    var country: String? = null
}
