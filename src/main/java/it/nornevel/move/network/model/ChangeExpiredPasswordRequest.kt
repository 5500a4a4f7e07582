/*
 * Moshi request body with four required string fields sent under their property names.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class ChangeExpiredPasswordRequest(
    @Json(name = "a") val a: String,
    @Json(name = "b") val b: String,
    @Json(name = "c") val c: String,
    @Json(name = "ts") val ts: String,
)
