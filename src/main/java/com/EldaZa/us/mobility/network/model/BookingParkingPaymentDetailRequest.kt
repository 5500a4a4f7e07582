/*
 * Booking payment detail, wrapped by BookingParkingPaymentRequest under a single key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class BookingParkingPaymentDetailRequest {
    @Json(name = "durataInOre")
    var durationHour: Long? = null

    @Json(name = "importoPagamento")
    var amount: Long? = null

    @Json(name = "metodiPagamento")
    var paymentMethod: BookingParkingPaymentDetailMethodRequest? = null

    @Json(name = "idIndirizzoFatturazione")
    var addressId: Long? = null

    /**
     * Non-null with an empty default, so the plate key is written even when never set, as an empty
     * string.
     */
    @Json(name = "targa")
    var license: String = ""
}
