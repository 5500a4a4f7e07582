/*
 * One page of cities together with its paging counters; each value, the cities list included,
 * stays null when its key is missing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesCitiesPageResponse {
    @Json(name = "elementiTotali")
    var totalElements: Int? = null

    @Json(name = "paginaCorrente")
    var currentPage: Int? = null

    @Json(name = "pagineTotali")
    var totalPage: Int? = null

    @Json(name = "citta")
    var cities: List<BluLinesCitiesDetailResponse>? = null
}
