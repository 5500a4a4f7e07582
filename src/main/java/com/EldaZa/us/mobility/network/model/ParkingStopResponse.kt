/*
 * One parking stop as decoded from the server, used both in stop lists and in exit replies.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingStopResponse {
    @Json(name = "idSosta")
    var parkingStopId: Long? = null

    @Json(name = "idParcheggio")
    var parkingId: Long? = null

    @Json(name = "idPrenotazione")
    var bookingId: String? = null

    @Json(name = "nomeParcheggio")
    var parkingName: String? = null

    @Json(name = "pinUscita")
    var exitPin: String? = null

    /**
     * Start and end dates arrive as strings and are not parsed here.
     */
    @Json(name = "dataInizioSosta")
    var parkingStartDate: String? = null

    @Json(name = "dataFineSosta")
    var parkingEndDate: String? = null

    @Json(name = "targaVeicolo")
    var license: String? = null

    /**
     * Shares its enum type with the parkingStatus field of ParkingPaymentBodyResponse.
     */
    @Json(name = "statoParcheggio")
    var status: ParkingStopStatus? = null

    @Json(name = "importo")
    var amount: Int? = null

    /**
     * Payments attached to this stop; null when the key is absent.
     */
    @Json(name = "pagamenti")
    var payments: List<BookingParkingPayment>? = null
}
