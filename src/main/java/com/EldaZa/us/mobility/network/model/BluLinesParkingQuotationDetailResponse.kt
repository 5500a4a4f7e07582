/*
 * Decoded from the "stima" object of BluLinesParkingQuotationResponse. It has the same keys as
 * BluLinesExtendParkingQuotationDetailResponse except idSosta, importoCorrente and
 * importoDifferenza.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesParkingQuotationDetailResponse {

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "targaVeicolo")
    var license: String? = null

    @Json(name = "codiceStallo")
    var stalloCode: String? = null

    @Json(name = "dataInizioSosta")
    var startDate: Long? = null

    @Json(name = "dataFineRichiesta")
    var endDateRequest: Long? = null

    @Json(name = "dataFineSosta")
    var endDate: Long? = null

    @Json(name = "variazioneSosta")
    var changes: String? = null

    /**
     * "importo" decodes as Int, so a JSON number with a fractional part fails the parse.
     */
    @Json(name = "importo")
    var totalAmount: Int? = null

    @Json(name = "notizie")
    var news: List<String>? = null

    @Json(name = "idFornitore")
    var type: Int? = null

}
