/*
 * Moshi data class in which cambioUsername defaults to false when no value is given.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class VerificaOtpResponse(
    @Json(name = "cambioUsername")
    val cambioUsername: Boolean = false,
)
