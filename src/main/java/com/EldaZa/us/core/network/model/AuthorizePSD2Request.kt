/*
 * Mutable Moshi request body of six nullable string fields, which callers fill by assignment after
 * using the no-arg constructor.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class AuthorizePSD2Request {
    @Json(name = "nonceRequestId")
    var nonceRequestId: String? = null

    @Json(name = "paymentService")
    var paymentService: String? = null

    @Json(name = "paymentMethodKey")
    var paymentMethodKey: String? = null

    @Json(name = "importo")
    var importo: String? = null

    @Json(name = "urlRisposta")
    var urlRisposta: String? = null

    /**
     * The JSON key comes from the annotation, so the property is spelled idBillingAdress in Kotlin
     * but is sent as idBillingAddress.
     */
    @Json(name = "idBillingAddress")
    var idBillingAdress: String? = null
}
