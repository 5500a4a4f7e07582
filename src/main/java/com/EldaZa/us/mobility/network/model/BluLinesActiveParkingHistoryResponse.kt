/*
 * One movement in a parking record's history, mapped by Moshi; every property defaults to null
 * when the payload omits its key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesActiveParkingHistoryResponse {

    @Json(name = "tipoMovimento")
    var movementType: String? = null

    @Json(name = "dataFineRichiesta")
    var endDateRequested: Long? = null

    @Json(name = "dataFineSosta")
    var endDate: Long? = null

    @Json(name = "importo")
    var totalAmount: Int? = null

    @Json(name = "dataMovimento")
    var date: Long? = null

}
