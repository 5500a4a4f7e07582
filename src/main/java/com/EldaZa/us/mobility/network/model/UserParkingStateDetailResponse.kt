package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * One parking entry from the user state. Wire keys differ from the property names, so renaming a
 * property doesn't change the JSON.
 */
class UserParkingStateDetailResponse {
    @JsonName(name = "statoSosta")
    var stopStatus: com.EldaZa.us.mobility.network.model.UserParkingStopStatus? = null

    @JsonName(name = "targa")
    var license: String? = null

    @JsonName(name = "idParcheggio")
    var parkingId: Long? = null

    /**
     * Amount is a whole Long, so any unit smaller than one must already be built into the value.
     */
    @JsonName(name = "importo")
    var amount: Long? = null

    @JsonName(name = "costoProssimoPagamento")
    var amountNextPayment: Long? = null

    @JsonName(name = "secondiAlProssimoPagamento")
    var secondsNextPayment: Long? = null

    @JsonName(name = "idSosta")
    var stopId: String? = null

    @JsonName(name = "idPrenotazione")
    var bookingId: String? = null

    @JsonName(name = "pagamenti")
    var payments: List<String>? = null

    @JsonName(name = "tokenUscita")
    var exitToken: List<ParkingExitToken>? = null

    /**
     * Coordinates arrive as strings and must be parsed before numeric use.
     */
    @JsonName(name = "latitudine")
    var latitude: String? = null

    @JsonName(name = "longitudine")
    var longitude: String? = null
}
