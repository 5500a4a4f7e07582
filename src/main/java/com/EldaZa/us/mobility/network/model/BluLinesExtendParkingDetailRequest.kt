/*
 * Extension request body that sends only the requested end time, as a Long under
 * dataFineRichiesta.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesExtendParkingDetailRequest {

    @Json(name = "dataFineRichiesta")
    var endDateRequest: Long? = null
}
