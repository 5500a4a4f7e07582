/*
 * Moshi holder for the favourite refuelings list read from "distributori".
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserFavouriteRefuelingsResponse {
    @Json(name = "distributori")
    var refuelings: List<UserFavouriteRefuelingResponse>? = null
}
