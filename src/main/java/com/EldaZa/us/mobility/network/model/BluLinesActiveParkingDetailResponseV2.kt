/*
 * Variant of the list-entry model that has neither the news list nor the requested flag of the
 * first version and adds coordinates. Each property is nullable and stays null when its key is
 * missing.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesActiveParkingDetailResponseV2 {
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

    @Json(name = "dataInizioSosta")
    var startDate: Long? = null

    @Json(name = "dataFineSosta")
    var endDate: Long? = null

    @Json(name = "importo")
    var totalAmount: Int? = null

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

    /**
     * Coordinates are decoded as strings here, unlike the Double fields of the city model, so a
     * caller must parse them before using them as numbers.
     */
    @Json(name = "latitudine")
    var latitude: String? = null

    @Json(name = "longitudine")
    var longitude: String? = null
}
