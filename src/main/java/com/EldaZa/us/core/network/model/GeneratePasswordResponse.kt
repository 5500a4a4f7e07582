/*
 * Wraps a single code, declared non-null unlike the neighbouring response models.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class GeneratePasswordResponse(
        @Json(name = "codice")
        var codice: String
)
