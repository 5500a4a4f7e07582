package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Response body for an extended parking session. Every property is nullable and defaults to null,
 * so a key missing from the payload leaves it null rather than failing.
 */
class BluLinesExtendParkingDetailResponse {

    @JsonName(name = "idSosta")
    var activeParkingId: String? = null

    @JsonName(name = "statoSosta")
    var activeParkingStatus: String? = null

    @JsonName(name = "idZonaParcheggio")
    var parkingId: String? = null

    @JsonName(name = "targaVeicolo")
    var licensePlate: String? = null

    @JsonName(name = "codiceStallo")
    var stalloCode: String? = null

    @JsonName(name = "dataInizioSosta")
    var startDate: Long? = null

    @JsonName(name = "dataFineSosta")
    var endDate: Long? = null

    /**
     * Kept as a whole Int; no scaling or currency conversion happens here.
     */
    @JsonName(name = "importo")
    var totalAmount: Int? = null

    /**
     * Reuses the start-parking history item type, so both responses share one history shape.
     */
    @JsonName(name = "storicoSosta")
    var activeParkingHistory: List<BluLinesStartParkingHistoryResponse>? = null

    @JsonName(name = "notizie")
    var news: List<String>? = null

    @JsonName(name = "idFornitore")
    var type: Int? = null

}
