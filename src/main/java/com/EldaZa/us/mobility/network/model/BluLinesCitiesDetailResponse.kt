package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Coordinates are Double here, unlike the String coordinates in
 * BluLinesActiveParkingDetailResponseV2.
 */
class BluLinesCitiesDetailResponse {
    @q_2(name = "codiceCitta")
    var cityCode: String? = null

    @q_2(name = "nomeCitta")
    var name: String? = null

    @q_2(name = "provincia")
    var county: String? = null

    @q_2(name = "latitudine")
    var latitude: Double? = null

    @q_2(name = "longitudine")
    var longitude: Double? = null

    /**
     * Nullable Boolean, so absent must be told apart from false when checking it.
     */
    @q_2(name = "adesivoRichiesto")
    var ticketRequested: Boolean? = null

    @q_2(name = "descrizioneAdesivoRichiesto")
    var ticketRequestedDescription: String? = null

    @q_2(name = "url")
    var url: String? = null
}
