package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Quote for starting a session. Like the extension quote, but without a session id or the current
 * and difference amounts.
 */
class BluLinesParkingQuotationDetailResponse {

    @JsonName(name = "idZonaParcheggio")
    var parkingId: String? = null

    @JsonName(name = "targaVeicolo")
    var license: String? = null

    @JsonName(name = "codiceStallo")
    var stalloCode: String? = null

    @JsonName(name = "dataInizioSosta")
    var startDate: Long? = null

    /**
     * The end time requested, which may differ from the endDate the server grants.
     */
    @JsonName(name = "dataFineRichiesta")
    var endDateRequest: Long? = null

    @JsonName(name = "dataFineSosta")
    var endDate: Long? = null

    @JsonName(name = "variazioneSosta")
    var changes: String? = null

    @JsonName(name = "importo")
    var totalAmount: Int? = null

    @JsonName(name = "notizie")
    var news: List<String>? = null

    @JsonName(name = "idFornitore")
    var type: Int? = null

}
