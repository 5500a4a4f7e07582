package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Paging fields are nullable; totalElements is an object with counts per kind.
 */
class RefuelingListDetailResponse {
    @JsonName(name = "rifornitori")
    var refuelings: List<RefuelingDetailResponse>? = null
    @JsonName(name = "paginaCorrente")
    var currentPage: Int? = null
    @JsonName(name = "pagineTotali")
    var totalPages: Int? = null
    @JsonName(name = "elementiTotali")
    var totalElements: TotalElementsResponse? = null
}
