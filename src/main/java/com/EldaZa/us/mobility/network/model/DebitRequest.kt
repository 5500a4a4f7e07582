package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Debit request for a parking stay, keyed by parking id and plate.
 */
class DebitRequest {
    @JsonName("idParcheggio")
    var parkingId:Long? = null
    @JsonName("targa")
    var license:String? = null
    @JsonName ("idIndirizzoFatturazione")
    var addressId :Long? = null
    @JsonName("idMetodoPagamento")
    var paymentMethodId:String? = null
    /**
     * Sent together with xpayNonce as one nonce pair from the payment step.
     */
    @JsonName("nonceRequestId")
    var nonceRequestId :String? = null
    @JsonName("xpayNonce")
    var xpayNonce : String? = null
}
