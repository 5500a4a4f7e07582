/*
 * Body for saving a favourite parking identified by idEsterno, with its business name and
 * ParkingAddress.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserFavouriteParkingRequest {

    @Json(name = "idEsterno")
    var parkingId: Long? = null

    @Json(name = "ragioneSociale")
    var businessName: String? = null

    @Json(name = "indirizzo")
    var parkingAddress: ParkingAddress? = null
}
