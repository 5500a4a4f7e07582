/*
 * One booking entry, used both as the element type of BookingParkingListResponse and as the body
 * of BookingParkingResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingDetail {
    @Json(name = "idPrenotazione")
    var bookingId: String? = null

    @Json(name = "statoPrenotazione")
    var status: BookingParkingStatus? = null

    @Json(name = "dataPrenotazione")
    var startDate: String? = null

    @Json(name = "dataFinePrenotazione")
    var endDate: String? = null

    /**
     * The ids here are Long, while bookingId is a String.
     */
    @Json(name = "idParcheggio")
    var parkingId: Long? = null

    @Json(name = "targa")
    var license: String? = null

    @Json(name = "idSosta")
    var stopId: Long? = null
}
