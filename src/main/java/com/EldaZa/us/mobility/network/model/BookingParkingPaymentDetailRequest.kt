package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * The plate defaults to an empty string rather than null, unlike the other fields.
 */
class BookingParkingPaymentDetailRequest {
    @q_2(name = "durataInOre")
    var durationHour: Long? = null

    @q_2(name = "importoPagamento")
    var amount: Long? = null

    @q_2(name = "metodiPagamento")
    var paymentMethod: BookingParkingPaymentDetailMethodRequest? = null

    @q_2(name = "idIndirizzoFatturazione")
    var addressId: Long? = null

    /**
     * Non-null, so a plate is always present in the serialized request.
     */
    @q_2(name = "targa")
    var license: String = ""
}
