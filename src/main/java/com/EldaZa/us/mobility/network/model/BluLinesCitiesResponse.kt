/*
 * Outer wrapper whose single property holds the city page under the key paginaCitta.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesCitiesResponse {
    @Json(name = "paginaCitta")
    var cityPage: BluLinesCitiesPageResponse? = null
}
