/*
 * Guest push registration body: timestamp, an Int algoritmo and tokenFCM, all non-null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class PushRegisterGuestRequest(
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "algoritmo") val algorithm: Int,
    @Json(name = "tokenFCM") val token: String,
)
