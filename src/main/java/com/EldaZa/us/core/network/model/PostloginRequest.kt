/*
 * Request body with one optional channel value, null by default.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class PostloginRequest(
    @Json(name = "channel") val channel: String? = null,
)
