/*
 * Address with coordinates, nested under indirizzo in both the favourite refueling request and the
 * response.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserFavouriteRefuelingAddress {

    /**
     * This id is an Int, while the address ids in the other models are Long, so values beyond the
     * Int range cannot be read here.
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
    var postalCode: String? = null

    @Json(name = "nazione")
    var state: String? = null

    @Json(name = "latitudine")
    var latitude: Double? = null

    @Json(name = "longitudine")
    var longitude: Double? = null

}
