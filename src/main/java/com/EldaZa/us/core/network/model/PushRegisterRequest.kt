/*
 * Push registration body holding only a non-null token, sent as tokenFCM.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class PushRegisterRequest(
    @Json(name = "tokenFCM") val token: String,
)
