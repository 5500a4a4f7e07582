/*
 * Request body that shares the idZonaParcheggio, nomeZonaParcheggio and nomeCitta keys with
 * BluLinesParkingDetailResponse. By default Moshi omits null properties on write.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesStartParkingDetailRequest {

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "dataFineRichiesta")
    var endDateRequest: Long? = null

    @Json(name = "codiceStallo")
    var stalloCode: String? = null

    @Json(name = "nomeZonaParcheggio")
    var parkingName: String? = null

    @Json(name = "descrizioneZonaParcheggio")
    var parkingDescription: String? = null

    @Json(name = "nomeCitta")
    var cityName: String? = null

    /**
     * Coordinates are sent as strings, so any number has to be formatted before it is assigned.
     */
    @Json(name = "latitudine")
    var latitude: String? = null

    @Json(name = "longitudine")
    var longitude: String? = null

}
