/*
 * A mutable request body with five nullable string fields, which Moshi writes under JSON keys
 * equal to the property names.
 */
package it.nornevel.move.core.authentication.model

import com.squareup.moshi.Json

internal class GeneratePasswordRequest {
    @Json(name = "a")
    var a: String? = null

    @Json(name = "b")
    var b: String? = null

    @Json(name = "ts")
    var ts: String? = null

    @Json(name = "c")
    var c: String? = null

    @Json(name = "d")
    var d: String? = null
}
