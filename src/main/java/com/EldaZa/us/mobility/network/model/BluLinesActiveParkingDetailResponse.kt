package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Element type of BluLinesActiveParkingResponse's list. It lacks the storicoSosta history that the
 * by-id detail carries.
 */
class BluLinesActiveParkingDetailResponse {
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

    /**
     * Start and end times are Long, like the other date fields. A null end means no end value was
     * given.
     */
    @q_2(name = "dataInizioSosta")
    var startDate: Long? = null

    @q_2(name = "dataFineSosta")
    var endDate: Long? = null

    @q_2(name = "importo")
    var totalAmount: Int? = null

    @q_2(name = "notizie")
    var news: List<String>? = null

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
}
