/*
 * Request body whose four keys all appear in BluLinesParkingQuotationDetailResponse. By default
 * Moshi omits null properties when writing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesParkingQuotationRequest {

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "targaVeicolo")
    var license: String? = null

    @Json(name = "dataFineRichiesta")
    var endDate: Long? = null

    @Json(name = "codiceStallo")
    var stalloCode: String? = null

}
