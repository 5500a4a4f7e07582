/*
 * One city as Moshi maps it from the payload; every property is nullable, so absent keys stay
 * null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesCitiesDetailResponse {
    @Json(name = "codiceCitta")
    var cityCode: String? = null

    @Json(name = "nomeCitta")
    var name: String? = null

    @Json(name = "provincia")
    var county: String? = null

    /**
     * Latitude and longitude are decoded as Double here, while the parking models read coordinates
     * as strings.
     */
    @Json(name = "latitudine")
    var latitude: Double? = null

    @Json(name = "longitudine")
    var longitude: Double? = null

    @Json(name = "adesivoRichiesto")
    var ticketRequested: Boolean? = null

    @Json(name = "descrizioneAdesivoRichiesto")
    var ticketRequestedDescription: String? = null

    @Json(name = "url")
    var url: String? = null
}
