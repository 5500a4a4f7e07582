package it.nornevel.move.network.model

import bb.JsonName

/**
 * All fields default to null, so an empty form can be built. src is the only numeric field, an Int
 * rather than a String.
 */
data class SendFormRequest(
    @JsonName("firstName") val firstName: String? = null,
    @JsonName("lastName") val lastName: String? = null,
    @JsonName("appVersion") val appVersion: String? = null,
    @JsonName("osVersion") val osVersion: String? = null,
    @JsonName("src") val src: Int? = null,
    @JsonName("cellular") val cellular: String? = null,
    @JsonName("vat") val vat: String? = null,
    @JsonName("deviceModel") val deviceModel: String? = null,
    @JsonName("text") val text: String? = null,
    @JsonName("email") val email: String? = null,
    @JsonName("cause") val cause: String? = null,
    @JsonName("idCause") val idCause: String? = null,
    @JsonName("policy") val policy: String? = null,
    @JsonName("addressBox") val addressBox: String? = null,
    @JsonName("productName") val productName: String? = null,
    @JsonName("voucher") val voucher: String? = null
)
