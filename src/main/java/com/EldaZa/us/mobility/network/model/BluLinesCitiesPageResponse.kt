package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * All paging counters are nullable. Supply a default before doing arithmetic or comparing page
 * numbers.
 */
class BluLinesCitiesPageResponse {
    @q_2(name = "elementiTotali")
    var totalElements: Int? = null

    @q_2(name = "paginaCorrente")
    var currentPage: Int? = null

    @q_2(name = "pagineTotali")
    var totalPage: Int? = null

    @q_2(name = "citta")
    var cities: List<BluLinesCitiesDetailResponse>? = null
}
