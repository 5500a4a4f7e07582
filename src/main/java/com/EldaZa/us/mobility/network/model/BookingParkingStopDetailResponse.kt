package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Dates are Strings here while the amount is a Long; the payments list is null when the key is
 * missing.
 */
class BookingParkingStopDetailResponse {
    @q_2(name = "idSosta")
    var stopId: Long? = null

    @q_2(name = "idParcheggio")
    var parkingId: Long? = null

    @q_2(name = "idPrenotazione")
    var bookingId: String? = null

    @q_2(name = "nomeParcheggio")
    var parkingName: String? = null

    @q_2(name = "pinUscita")
    var exitPin: String? = null

    @q_2(name = "dataInizioSosta")
    var stopStartDate: String? = null

    @q_2(name = "dataFineSosta")
    var stopEndDate: String? = null

    @q_2(name = "targaVeicolo")
    var license: String? = null

    /**
     * Unknown status values cannot map to a ParkingStopStatus constant.
     */
    @q_2(name = "statoParcheggio")
    var parkingStatus: ParkingStopStatus? = null

    @q_2(name = "importo")
    var amount: Long? = null

    /**
     * One stop can carry several payments.
     */
    @q_2(name = "pagamenti")
    var payments: List<BookingParkingPayment>? = null
}
