package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Identifiers differ in type: the booking id is a String while the parking and stop ids are Long.
 */
class BookingParkingDetail {
    @q_2(name = "idPrenotazione")
    var bookingId: String? = null

    /**
     * An unlisted status value cannot map to a BookingParkingStatus constant.
     */
    @q_2(name = "statoPrenotazione")
    var status: BookingParkingStatus? = null

    @q_2(name = "dataPrenotazione")
    var startDate: String? = null

    @q_2(name = "dataFinePrenotazione")
    var endDate: String? = null

    @q_2(name = "idParcheggio")
    var parkingId: Long? = null

    @q_2(name = "targa")
    var license: String? = null

    @q_2(name = "idSosta")
    var stopId: Long? = null
}
