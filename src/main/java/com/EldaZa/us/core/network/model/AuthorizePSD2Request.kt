package com.EldaZa.us.core.network.model

import json.JsonName

class AuthorizePSD2Request {
    @JsonName(name = "nonceRequestId")
    var nonceRequestId: String? = null

    @JsonName(name = "paymentService")
    var paymentService: String? = null

    @JsonName(name = "paymentMethodKey")
    var paymentMethodKey: String? = null

    /**
     * The amount travels as a String, so its format is passed through unchanged rather than parsed
     * as a number.
     */
    @JsonName(name = "importo")
    var importo: String? = null

    @JsonName(name = "urlRisposta")
    var urlRisposta: String? = null

    /**
     * The Kotlin property is spelled idBillingAdress, but the annotation keeps the wire key as
     * idBillingAddress; renaming the property leaves the JSON unchanged.
     */
    @JsonName(name = "idBillingAddress")
    var idBillingAdress: String? = null
}
