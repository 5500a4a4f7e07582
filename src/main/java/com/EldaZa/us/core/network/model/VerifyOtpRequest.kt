/*
 * Moshi request body with otp, algoritmo, uuid and timestamp; each is nullable and defaults to
 * null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class VerifyOtpRequest(
    @Json(name = "otp")
    var otp: String? = null,
    @Json(name = "algoritmo")
    var algoritmo: String? = null,
    @Json(name = "uuid")
    var uuid: String? = null,
    @Json(name = "timestamp")
    var timestamp: Long? = null
)
