package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Quote for extending a session. Wire keys match the start-session quote, plus the current amount
 * and the difference.
 */
class BluLinesExtendParkingQuotationDetailResponse {

    @JsonName(name = "idSosta")
    var activeParkingId: String? = null

    @JsonName(name = "idZonaParcheggio")
    var parkingId: String? = null

    @JsonName(name = "targaVeicolo")
    var license: String? = null

    @JsonName(name = "codiceStallo")
    var stalloCode: String? = null

    @JsonName(name = "dataInizioSosta")
    var startDate: Long? = null

    /**
     * The end time the client asked for. It is kept apart from endDate, which the response may set
     * to a different value.
     */
    @JsonName(name = "dataFineRichiesta")
    var endDateRequest: Long? = null

    @JsonName(name = "dataFineSosta")
    var endDate: Long? = null

    @JsonName(name = "variazioneSosta")
    var changes: String? = null

    @JsonName(name = "importo")
    var totalAmount: Int? = null

    @JsonName(name = "importoCorrente")
    var currentTotalAmount: Int? = null

    /**
     * Sent by the server as its own field; nothing here computes or checks it against the other
     * two amounts.
     */
    @JsonName(name = "importoDifferenza")
    var diffTotalAmount: Int? = null
    @JsonName(name = "notizie")
    var news: List<String>? = null

    @JsonName(name = "idFornitore")
    var type: Int? = null

}
