/*
 * Moshi data class for a token reply: expires_in maps to expiresIn and token maps to value, and
 * all three are optional.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class TokenResponse(
    @Json(name = "identity")
    val identity: String? = null,
    @Json(name = "expires_in")
    val expiresIn: Int? = null,
    @Json(name = "token")
    val value: String? = null,
)
