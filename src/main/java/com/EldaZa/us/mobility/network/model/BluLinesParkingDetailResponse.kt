package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * One parking zone from the list response. All fields are nullable, so callers must handle a zone
 * with missing data.
 */
class BluLinesParkingDetailResponse {

    @JsonName(name = "idZonaParcheggio")
    var parkingId: String? = null

    @JsonName(name = "nomeZonaParcheggio")
    var name: String? = null

    @JsonName(name = "descrizione")
    var description: String? = null

    @JsonName(name = "codiceCitta")
    var cityCode: String? = null

    @JsonName(name = "nomeCitta")
    var cityName: String? = null

    @JsonName(name = "idVenditore")
    var vendorId: String? = null

    @JsonName(name = "nomeVenditore")
    var vendorName: String? = null

    @JsonName(name = "urlVenditore")
    var vendorUrl: String? = null

    @JsonName(name = "notizie")
    var news: List<String>? = null

    /**
     * A flag telling whether the zone wants a stall code. Null means the server did not say.
     */
    @JsonName(name = "codiceStalloRichiesto")
    var stalloCodeRequested: Boolean? = null

    @JsonName(name = "idFornitore")
    var type: Int? = null

    /**
     * Map features for the zone. Null or empty both mean there is nothing to draw.
     */
    @JsonName(name = "caratteristiche")
    var features: List<BluLinesParkingDetailFeatureResponse>? = null

}
