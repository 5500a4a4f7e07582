package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Parking part of a payment response; dates and duration are plain Long values whose unit is set
 * by the server.
 */
class ParkingPaymentBodyResponse {
    @q_2(name = "dataInizio")
    var startDate: Long? = null
    @q_2(name = "dataFine")
    var endDate: Long? = null
    @q_2(name = "durataParcheggio")
    var duration: Long? = null

    @q_2(name = "idParcheggio")
    var parkingId: Long? = null

    @q_2(name = "targaVeicolo")
    var license: String? = null

    @q_2(name = "statoParcheggio")
    var parkingStatus: ParkingStopStatus? = null

    @q_2(name = "pinUscita")
    var exitPin: String? = null
}
