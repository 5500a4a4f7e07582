/*
 * Request body whose endDate is written under "dataFineRichiesta". By default Moshi leaves null
 * properties out of the JSON.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesExtendParkingQuotationRequest {

    @Json(name = "tipoOperazione")
    var operationType: String? = null

    @Json(name = "dataFineRichiesta")
    var endDate: Long? = null

}
