/*
 * Moshi-mapped model for one active parking record fetched by id. Each property binds a JSON key
 * through @Json, and every property is nullable with a null default, so a key the payload omits
 * leaves it null. Besides the fields it shares with the list-entry model, it also nests the
 * record's history entries.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesActiveParkingByIdDetailResponse {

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

    @Json(name = "notizie")
    var news: List<String>? = null

    @Json(name = "idFornitore")
    var type: Int? = null

    @Json(name = "nomeZonaParcheggio")
    var bluLinesParkingName: String? = null

    @Json(name = "descrizione")
    var bluLinesDescription: String? = null

    @Json(name = "codiceCitta")
    var bluLinesCityCode: String? = null

    @Json(name = "nomeVenditore")
    var bluLinesVendorName: String? = null

    @Json(name = "codiceStalloRichiesto")
    var bluLinesStalloCodeRequested: Boolean? = null

    /**
     * Each element is deserialized as BluLinesActiveParkingHistoryResponse; a missing key gives
     * null here, not an empty list.
     */
    @Json(name = "storicoSosta")
    var activeParkingHistory: List<BluLinesActiveParkingHistoryResponse>? = null


}
