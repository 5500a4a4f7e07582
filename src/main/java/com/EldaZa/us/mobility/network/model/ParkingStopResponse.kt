package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * One parking stop; dates arrive as strings, unlike the Long dates in ParkingPaymentBodyResponse.
 */
class ParkingStopResponse {
    @q_2(name = "idSosta")
    var parkingStopId: Long? = null

    @q_2(name = "idParcheggio")
    var parkingId: Long? = null

    @q_2(name = "idPrenotazione")
    var bookingId: String? = null

    @q_2(name = "nomeParcheggio")
    var parkingName: String? = null

    @q_2(name = "pinUscita")
    var exitPin: String? = null

    @q_2(name = "dataInizioSosta")
    var parkingStartDate: String? = null

    @q_2(name = "dataFineSosta")
    var parkingEndDate: String? = null

    @q_2(name = "targaVeicolo")
    var license: String? = null

    @q_2(name = "statoParcheggio")
    var status: ParkingStopStatus? = null

    /**
     * Amount is an Int whose unit is set by the server.
     */
    @q_2(name = "importo")
    var amount: Int? = null

    @q_2(name = "pagamenti")
    var payments: List<BookingParkingPayment>? = null
}
