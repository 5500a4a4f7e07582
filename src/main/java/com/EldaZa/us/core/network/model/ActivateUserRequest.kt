/*
 * Request body of three required strings, serialized by Moshi under lowercase keys.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class ActivateUserRequest(
    @Json(name = "b") val B: String,
    @Json(name = "u") val U: String,
    @Json(name = "h") val H: String
)
