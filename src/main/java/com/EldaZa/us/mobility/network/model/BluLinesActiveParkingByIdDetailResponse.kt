package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Same fields as BluLinesActiveParkingDetailResponse plus the storicoSosta history. Every property
 * is nullable and starts as null, so any field may be absent.
 */
class BluLinesActiveParkingByIdDetailResponse {

    /**
     * Annotated names differ from the Kotlin names. Renaming a property leaves its annotated name,
     * and so the key it pairs with, unchanged.
     */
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

    @q_2(name = "importo")
    var totalAmount: Int? = null

    @q_2(name = "notizie")
    var news: List<String>? = null

    /**
     * Named type, but its annotated key is idFornitore. Search by both names when tracing uses.
     */
    @q_2(name = "idFornitore")
    var type: Int? = null

    @q_2(name = "nomeZonaParcheggio")
    var bluLinesParkingName: String? = null

    @q_2(name = "descrizione")
    var bluLinesDescription: String? = null

    @q_2(name = "codiceCitta")
    var bluLinesCityCode: String? = null

    @q_2(name = "nomeVenditore")
    var bluLinesVendorName: String? = null

    @q_2(name = "codiceStalloRichiesto")
    var bluLinesStalloCodeRequested: Boolean? = null

    /**
     * Entries are BluLinesActiveParkingHistoryResponse, unlike the closing response, which uses
     * BluLinesStartParkingHistoryResponse.
     */
    @q_2(name = "storicoSosta")
    var activeParkingHistory: List<BluLinesActiveParkingHistoryResponse>? = null


}
