package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The history uses BluLinesStartParkingHistoryResponse, not the active-parking history type.
 */
class BluLinesClosingParkingDetailResponse {
    @q_2(name = "idSosta")
    var activeParkingId: String? = null

    @q_2(name = "statoSosta")
    var activeParkingStatus: String? = null

    @q_2(name = "idZonaParcheggio")
    var parkingId: String? = null

    @q_2(name = "targaVeicolo")
    var licensePlate: String? = null

    @q_2(name = "codiceStallo")
    var stalloCode: String? = null

    @q_2(name = "dataInizioSosta")
    var startDate: Long? = null

    @q_2(name = "dataFineSosta")
    var endDate: Long? = null

    /**
     * Integer amount, the same type as importo in the order request that closes the stay.
     */
    @q_2(name = "importo")
    var totalAmount: Int? = null

    @q_2(name = "storicoSosta")
    var activeParkingHistory: List<BluLinesStartParkingHistoryResponse>? = null

    @q_2(name = "notizie")
    var news: List<String>? = null

    @q_2(name = "idFornitore")
    var type: Int? = null
}
