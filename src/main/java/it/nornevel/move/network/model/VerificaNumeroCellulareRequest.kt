/*
 * Request body holding two non-null strings, serialized under the names a and ts.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class VerificaNumeroCellulareRequest(
    @Json(name = "a")
    val a: String,
    @Json(name = "ts")
    val ts: String
)
