/*
 * Moshi data class that holds the single non-null codice from the response.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class ResetPasswordResponse(
    @Json(name = "codice")
    var codice: String,
)
