/*
 * A page of refueling points with paging counters; totalElements is an object that splits the
 * count into parking and refueling totals.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RefuelingListDetailResponse {
    @Json(name = "rifornitori")
    var refuelings: List<RefuelingDetailResponse>? = null
    @Json(name = "paginaCorrente")
    var currentPage: Int? = null
    @Json(name = "pagineTotali")
    var totalPages: Int? = null
    @Json(name = "elementiTotali")
    var totalElements: TotalElementsResponse? = null
}
