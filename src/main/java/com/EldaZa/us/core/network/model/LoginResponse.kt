/*
 * Wraps the token sent under the JWT key, defaulting to null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class LoginResponse(
    @Json(name = "JWT")
    val jwt: TokenResponse? = null
)
