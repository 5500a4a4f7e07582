package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Cities sit two levels deep: paginaCitta, then citta.
 */
class BluLinesCitiesResponse {
    @q_2(name = "paginaCitta")
    var cityPage: BluLinesCitiesPageResponse? = null
}
