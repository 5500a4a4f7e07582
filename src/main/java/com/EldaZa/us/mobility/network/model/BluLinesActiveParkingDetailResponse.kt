/*
 * Moshi-mapped model for one entry of the active parking list. Every property is nullable with a
 * null default, so any key the payload omits stays null. It carries the same keys as the by-id
 * detail model except the history list.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesActiveParkingDetailResponse {
    @Json(name = "idSosta")
    var activeParkingId: String? = null

    @Json(name = "statoSosta")
    var activeParkingStatus: String? = null

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "targaVeicolo")
    var licensePlate: String? = null

    @Json(name = "codiceStallo")
    var stalloCode: String? = null

    /**
     * startDate and endDate are decoded as Long values; nothing in this model fixes their unit, so
     * callers must agree on it with the payload.
     */
    @Json(name = "dataInizioSosta")
    var startDate: Long? = null

    @Json(name = "dataFineSosta")
    var endDate: Long? = null

    @Json(name = "importo")
    var totalAmount: Int? = null

    @Json(name = "notizie")
    var news: List<String>? = null

    @Json(name = "idFornitore")
    var type: Int? = null

    @Json(name = "nomeZonaParcheggio")
    var bluLinesParkingName: String? = null

    @Json(name = "descrizione")
    var bluLinesDescription: String? = null

    @Json(name = "codiceCitta")
    var bluLinesCityCode: String? = null

    @Json(name = "nomeVenditore")
    var bluLinesVendorName: String? = null

    @Json(name = "codiceStalloRichiesto")
    var bluLinesStalloCodeRequested: Boolean? = null
}
