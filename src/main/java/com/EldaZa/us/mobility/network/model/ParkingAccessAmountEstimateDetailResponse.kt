/*
 * Estimate details nested under "costoStimato" in ParkingAccessAmountEstimateResponse, with the
 * ids and the duration as Long values.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingAccessAmountEstimateDetailResponse {
    @Json(name = "idStima")
    var estimateId: Long? = null

    @Json(name = "idParcheggio")
    var parkingId: Long? = null

    @Json(name = "dataInizio")
    var startDate: String? = null

    @Json(name = "durataInOre")
    var durationHour: Long? = null

    @Json(name = "targa")
    var license: String? = null

    /**
     * A String, not a number, so parse it before doing any arithmetic.
     */
    @Json(name = "importoTotale")
    var totalAmount: String? = null
}
