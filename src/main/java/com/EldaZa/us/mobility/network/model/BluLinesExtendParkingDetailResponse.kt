/*
 * Holds the "sosta" object of an extend call. Moshi fills each nullable property from the JSON key
 * named in its @Json annotation, and any key missing from the payload leaves that property null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesExtendParkingDetailResponse {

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

    @Json(name = "storicoSosta")
    var activeParkingHistory: List<BluLinesStartParkingHistoryResponse>? = null

    @Json(name = "notizie")
    var news: List<String>? = null

    /**
     * The property named type holds the key "idFornitore", the same key the other detail responses
     * here use.
     */
    @Json(name = "idFornitore")
    var type: Int? = null

}
