/*
 * Moshi request body of four optional strings: cf, piva, tipo and ts, each serialized under its
 * own name and null by default.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class RecoverContactRequest(
    @Json(name = "cf")
    val cf : String? = null,
    @Json(name = "piva")
    val piva : String? = null,
    @Json(name = "tipo")
    val tipo : String? = null,
    @Json(name = "ts")
    val ts : String? = null
)
