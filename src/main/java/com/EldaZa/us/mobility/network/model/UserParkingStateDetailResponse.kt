/*
 * One parking entry inside UserParkingStateResponse.parkings, combining its stop status, plate,
 * ids, amounts, next-payment timing, payments, exit tokens and position.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserParkingStateDetailResponse {
    @Json(name = "statoSosta")
    var stopStatus: com.EldaZa.us.mobility.network.model.UserParkingStopStatus? = null

    @Json(name = "targa")
    var license: String? = null

    @Json(name = "idParcheggio")
    var parkingId: Long? = null

    @Json(name = "importo")
    var amount: Long? = null

    /**
     * Together with secondsNextPayment, this describes the upcoming charge, while amount is a
     * separate value.
     */
    @Json(name = "costoProssimoPagamento")
    var amountNextPayment: Long? = null

    @Json(name = "secondiAlProssimoPagamento")
    var secondsNextPayment: Long? = null

    @Json(name = "idSosta")
    var stopId: String? = null

    @Json(name = "idPrenotazione")
    var bookingId: String? = null

    @Json(name = "pagamenti")
    var payments: List<String>? = null

    @Json(name = "tokenUscita")
    var exitToken: List<ParkingExitToken>? = null

    /**
     * Latitude and longitude are kept as strings; no numeric parsing happens in this class.
     */
    @Json(name = "latitudine")
    var latitude: String? = null

    @Json(name = "longitudine")
    var longitude: String? = null
}
