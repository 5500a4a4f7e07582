/*
 * Flat parking record whose every field, dates and amount included, arrives as a String, so any
 * arithmetic or date comparison needs parsing first.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesStructure {
    @Json(name = "idSosta")
    var activeParkingId: String? = null

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "nomeZonaParcheggio")
    var parkingName: String? = null

    @Json(name = "targa")
    var licensePlate: String? = null

    @Json(name = "dataInizioSosta")
    var startDate: String? = null

    @Json(name = "dataFineSosta")
    var endDate: String? = null

    /**
     * String here, unlike the numeric importo in the other models.
     */
    @Json(name = "importo")
    var amount: String? = null

    @Json(name = "dettaglioZonaParcheggio")
    var parkingDescription: String? = null

    @Json(name = "nomeCitta")
    var cityName: String? = null
}
