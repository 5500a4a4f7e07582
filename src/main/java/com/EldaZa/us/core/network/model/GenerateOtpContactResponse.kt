/*
 * Reports an OTP's duration and allowed attempt count, both nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class GenerateOtpContactResponse(
    @Json(name = "durata") var durata: Long?,
    @Json(name = "numeroTentativi") var numeroTentativi: Int?
)
