/*
 * One zone entry in the "zoneParcheggio" list of BluLinesParkingResponse. Moshi fills each
 * property from its @Json key and decodes the "caratteristiche" array into
 * BluLinesParkingDetailFeatureResponse items.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BluLinesParkingDetailResponse {

    @Json(name = "idZonaParcheggio")
    var parkingId: String? = null

    @Json(name = "nomeZonaParcheggio")
    var name: String? = null

    @Json(name = "descrizione")
    var description: String? = null

    @Json(name = "codiceCitta")
    var cityCode: String? = null

    @Json(name = "nomeCitta")
    var cityName: String? = null

    @Json(name = "idVenditore")
    var vendorId: String? = null

    @Json(name = "nomeVenditore")
    var vendorName: String? = null

    @Json(name = "urlVenditore")
    var vendorUrl: String? = null

    @Json(name = "notizie")
    var news: List<String>? = null

    /**
     * Boolean decoded from "codiceStalloRichiesto". It is null when the key is absent, so callers
     * see three states rather than two.
     */
    @Json(name = "codiceStalloRichiesto")
    var stalloCodeRequested: Boolean? = null

    @Json(name = "idFornitore")
    var type: Int? = null

    @Json(name = "caratteristiche")
    var features: List<BluLinesParkingDetailFeatureResponse>? = null

}
