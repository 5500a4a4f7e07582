/*
 * Moshi-mapped response record: each nullable property reads the JSON key named in its @Json
 * annotation and stays null when that key is missing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesStartParkingHistoryResponse {
    @Json(name = "tipoMovimento")
    var transactionType: String? = null

    @Json(name = "dataFineRichiesta")
    var endDateRequest: Long? = null

    @Json(name = "dataFineSosta")
    var endDate: Long? = null

    /**
     * Read as Int here, while other models read importo as Long or String.
     */
    @Json(name = "importo")
    var totalAmount: Int? = null

    @Json(name = "dataMovimento")
    var transactionDate: Long? = null
}
