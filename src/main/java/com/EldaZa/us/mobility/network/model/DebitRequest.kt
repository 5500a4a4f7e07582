/*
 * Debit body with a parking id, a license, a billing address id and a payment method, plus the
 * nonceRequestId and xpayNonce pair also found in CheckinRefuelingPaymentOrderRequest.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class DebitRequest {
    @Json(name = "idParcheggio")
    var parkingId:Long? = null
    @Json(name = "targa")
    var license:String? = null
    @Json(name = "idIndirizzoFatturazione")
    var addressId :Long? = null
    @Json(name = "idMetodoPagamento")
    var paymentMethodId:String? = null
    @Json(name = "nonceRequestId")
    var nonceRequestId :String? = null
    @Json(name = "xpayNonce")
    var xpayNonce : String? = null
}
