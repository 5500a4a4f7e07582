/*
 * Immutable result holding a status string and an optional list of messages.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class Esito(
        @Json(name = "messaggi") val messaggi: List<String>?,
        @Json(name = "stato") val stato: String?
)
