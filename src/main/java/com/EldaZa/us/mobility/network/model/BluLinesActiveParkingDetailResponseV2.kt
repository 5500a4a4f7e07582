package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Compared with the non-V2 detail, it drops notizie and codiceStalloRichiesto and adds latitudine
 * and longitudine.
 */
class BluLinesActiveParkingDetailResponseV2 {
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

    /**
     * Coordinates are String here but Double in BluLinesCitiesDetailResponse. Convert them before
     * comparing the two or computing with them.
     */
    @q_2(name = "latitudine")
    var latitude: String? = null

    @q_2(name = "longitudine")
    var longitude: String? = null
}
