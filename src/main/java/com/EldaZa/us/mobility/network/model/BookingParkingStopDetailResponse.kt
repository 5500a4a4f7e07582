/*
 * Stop detail carried by BookingParkingStopResponse; ids are Long except bookingId, dates stay
 * Strings, and parkingStatus goes through the @Json mapping of ParkingStopStatus.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingStopDetailResponse {
    @Json(name = "idSosta")
    var stopId: Long? = null

    @Json(name = "idParcheggio")
    var parkingId: Long? = null

    @Json(name = "idPrenotazione")
    var bookingId: String? = null

    @Json(name = "nomeParcheggio")
    var parkingName: String? = null

    @Json(name = "pinUscita")
    var exitPin: String? = null

    @Json(name = "dataInizioSosta")
    var stopStartDate: String? = null

    @Json(name = "dataFineSosta")
    var stopEndDate: String? = null

    @Json(name = "targaVeicolo")
    var license: String? = null

    @Json(name = "statoParcheggio")
    var parkingStatus: ParkingStopStatus? = null

    @Json(name = "importo")
    var amount: Long? = null

    /**
     * Null when the key is absent, which differs from an empty payments list.
     */
    @Json(name = "pagamenti")
    var payments: List<BookingParkingPayment>? = null
}
