package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * JSON model for the favourite refuelings list; it stays null when the "distributori" key is
 * absent.
 */
class UserFavouriteRefuelingsResponse {
    @JsonName(name = "distributori")
    var refuelings: List<UserFavouriteRefuelingResponse>? = null
}
