package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * The total amount comes as a String, not a number, so convert it before any arithmetic.
 */
class ParkingAccessAmountEstimateDetailResponse {
    @JsonName("idStima")
    var estimateId: Long? = null

    @JsonName("idParcheggio")
    var parkingId: Long? = null

    @JsonName("dataInizio")
    var startDate: String? = null

    @JsonName("durataInOre")
    var durationHour: Long? = null

    @JsonName("targa")
    var license: String? = null

    @JsonName("importoTotale")
    var totalAmount: String? = null
}
