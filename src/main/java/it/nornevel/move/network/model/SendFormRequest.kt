/*
 * Gathers contact-form input plus app and device details into one JSON body; every property is
 * nullable and defaults to null, so callers set only what applies.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class SendFormRequest(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "appVersion") val appVersion: String? = null,
    @Json(name = "osVersion") val osVersion: String? = null,
    @Json(name = "src") val src: Int? = null,
    @Json(name = "cellular") val cellular: String? = null,
    @Json(name = "vat") val vat: String? = null,
    @Json(name = "deviceModel") val deviceModel: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "cause") val cause: String? = null,
    @Json(name = "idCause") val idCause: String? = null,
    @Json(name = "policy") val policy: String? = null,
    @Json(name = "addressBox") val addressBox: String? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "voucher") val voucher: String? = null
)
