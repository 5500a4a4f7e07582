/*
 * Parking record returned in the closing reply, mapped by Moshi with every property nullable and
 * null by default.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesClosingParkingDetailResponse {
    @Json(name = "idSosta")
    var activeParkingId: String? = null

    @Json(name = "statoSosta")
    var activeParkingStatus: String? = null

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "targaVeicolo")
    var licensePlate: String? = null

    @Json(name = "codiceStallo")
    var stalloCode: String? = null

    @Json(name = "dataInizioSosta")
    var startDate: Long? = null

    @Json(name = "dataFineSosta")
    var endDate: Long? = null

    @Json(name = "importo")
    var totalAmount: Int? = null

    /**
     * History entries here use BluLinesStartParkingHistoryResponse, not the history type of the
     * by-id detail model, so the two history lists can't be swapped without changing their element
     * type.
     */
    @Json(name = "storicoSosta")
    var activeParkingHistory: List<BluLinesStartParkingHistoryResponse>? = null

    @Json(name = "notizie")
    var news: List<String>? = null

    @Json(name = "idFornitore")
    var type: Int? = null
}
