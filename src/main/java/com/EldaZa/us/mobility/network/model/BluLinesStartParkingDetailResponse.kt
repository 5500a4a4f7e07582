/*
 * Decoded by Moshi from @Json keys into nullable properties, and keys absent from the payload stay
 * null. It holds every key of BluLinesExtendParkingDetailResponse plus nomeZonaParcheggio,
 * descrizione, codiceCitta and nomeVenditore.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesStartParkingDetailResponse {

    @Json(name = "idSosta")
    var activeParkingId: String? = null

    @Json(name = "statoSosta")
    var activeParkingStatus: String? = null

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "nomeZonaParcheggio")
    var parkingName: String? = null

    /**
     * Reads the key "descrizione", while BluLinesStartParkingDetailRequest writes
     * "descrizioneZonaParcheggio", so the two names differ in the JSON.
     */
    @Json(name = "descrizione")
    var description: String? = null

    @Json(name = "codiceCitta")
    var cityCode: String? = null

    @Json(name = "nomeVenditore")
    var vendorName: String? = null

    @Json(name = "targaVeicolo")
    var licensePlate: String? = null

    @Json(name = "codiceStallo")
    var stalloCode: String? = null

    @Json(name = "dataInizioSosta")
    var startDate: Long? = null

    @Json(name = "dataFineSosta")
    var endDate: Long? = null

    @Json(name = "importo")
    var totalAmount: Int? = null

    @Json(name = "storicoSosta")
    var activeParkingHistory: List<BluLinesStartParkingHistoryResponse>? = null

    @Json(name = "notizie")
    var news: List<String>? = null

    @Json(name = "idFornitore")
    var type: Int? = null

}
