/*
 * Forms the JSON body for a password reset; every field is optional and defaults to null.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class ResetPasswordRequest (
    @Json(name = "cf") val cf: String? = null,
    @Json(name = "piva") val piva: String? = null,
    @Json(name = "canale") val canale: String? = null,
    @Json(name = "tipo") val tipo: String? = null,
    @Json(name = "ts") val ts: String? = null
)
