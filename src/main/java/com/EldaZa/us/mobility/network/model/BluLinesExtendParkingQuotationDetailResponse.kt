/*
 * Decoded from the "stima" object of BluLinesExtendParkingQuotationResponse. Moshi maps each @Json
 * key to its nullable property and leaves null any key the payload omits.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesExtendParkingQuotationDetailResponse {

    @Json(name = "idSosta")
    var activeParkingId: String? = null

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "targaVeicolo")
    var license: String? = null

    @Json(name = "codiceStallo")
    var stalloCode: String? = null

    @Json(name = "dataInizioSosta")
    var startDate: Long? = null

    /**
     * endDateRequest ("dataFineRichiesta") and endDate ("dataFineSosta") are separate keys, so the
     * requested end and the returned end are stored apart and can differ.
     */
    @Json(name = "dataFineRichiesta")
    var endDateRequest: Long? = null

    @Json(name = "dataFineSosta")
    var endDate: Long? = null

    @Json(name = "variazioneSosta")
    var changes: String? = null

    @Json(name = "importo")
    var totalAmount: Int? = null

    @Json(name = "importoCorrente")
    var currentTotalAmount: Int? = null

    @Json(name = "importoDifferenza")
    var diffTotalAmount: Int? = null
    @Json(name = "notizie")
    var news: List<String>? = null

    @Json(name = "idFornitore")
    var type: Int? = null

}
