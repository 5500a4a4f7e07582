package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Started session as the server returns it. It mirrors the extension detail but adds the zone
 * name, description, city code and vendor.
 */
class BluLinesStartParkingDetailResponse {

    @JsonName(name = "idSosta")
    var activeParkingId: String? = null

    @JsonName(name = "statoSosta")
    var activeParkingStatus: String? = null

    @JsonName(name = "idZonaParcheggio")
    var parkingId: String? = null

    @JsonName(name = "nomeZonaParcheggio")
    var parkingName: String? = null

    @JsonName(name = "descrizione")
    var description: String? = null

    @JsonName(name = "codiceCitta")
    var cityCode: String? = null

    @JsonName(name = "nomeVenditore")
    var vendorName: String? = null

    @JsonName(name = "targaVeicolo")
    var licensePlate: String? = null

    @JsonName(name = "codiceStallo")
    var stalloCode: String? = null

    /**
     * Server-assigned start and end times, held as Long with no unit conversion here.
     */
    @JsonName(name = "dataInizioSosta")
    var startDate: Long? = null

    @JsonName(name = "dataFineSosta")
    var endDate: Long? = null

    @JsonName(name = "importo")
    var totalAmount: Int? = null

    /**
     * Shares its item type with the extension response.
     */
    @JsonName(name = "storicoSosta")
    var activeParkingHistory: List<BluLinesStartParkingHistoryResponse>? = null

    @JsonName(name = "notizie")
    var news: List<String>? = null

    @JsonName(name = "idFornitore")
    var type: Int? = null

}
