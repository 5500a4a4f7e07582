/*
 * Wrapper whose parcheggi key holds a list of UserFavouriteParkingResponse entries.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserFavouriteParkingsResponse {

    @Json(name = "parcheggi")
    var licenses: List<UserFavouriteParkingResponse>? = null
}
