package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Session part of a start request. It also carries the zone name, description and city alongside
 * the zone id.
 */
class BluLinesStartParkingDetailRequest {

    @JsonName(name = "idZonaParcheggio")
    var parkingId: String? = null

    @JsonName(name = "dataFineRichiesta")
    var endDateRequest: Long? = null

    @JsonName(name = "codiceStallo")
    var stalloCode: String? = null

    @JsonName(name = "nomeZonaParcheggio")
    var parkingName: String? = null

    @JsonName(name = "descrizioneZonaParcheggio")
    var parkingDescription: String? = null

    @JsonName(name = "nomeCitta")
    var cityName: String? = null

    /**
     * Coordinates are sent as strings, not numbers, so callers must format them before setting.
     */
    @JsonName(name = "latitudine")
    var latitude: String? = null

    @JsonName(name = "longitudine")
    var longitude: String? = null

}
