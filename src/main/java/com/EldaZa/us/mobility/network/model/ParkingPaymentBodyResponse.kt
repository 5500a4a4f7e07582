/*
 * Parking section of a payment reply: times, site, plate, stop status and exit pin.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingPaymentBodyResponse {
    /**
     * Dates are numbers here, while ParkingStopResponse and ParkingStructure hold them as strings.
     */
    @Json(name = "dataInizio")
    var startDate: Long? = null
    @Json(name = "dataFine")
    var endDate: Long? = null
    @Json(name = "durataParcheggio")
    var duration: Long? = null

    @Json(name = "idParcheggio")
    var parkingId: Long? = null

    @Json(name = "targaVeicolo")
    var license: String? = null

    @Json(name = "statoParcheggio")
    var parkingStatus: ParkingStopStatus? = null

    @Json(name = "pinUscita")
    var exitPin: String? = null
}
