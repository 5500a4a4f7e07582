/*
 * Moshi-serializable password-reset payload whose five nullable properties map to JSON keys of the
 * same name.
 */
package it.nornevel.move.core.authentication.model

import com.squareup.moshi.Json

class ResetPasswordRequest {
    @Json(name = "cf")
    var cf: String? = null

    @Json(name = "piva")
    var piva: String? = null

    @Json(name = "canale")
    var canale: String? = null

    @Json(name = "tipo")
    var tipo: String? = null

    @Json(name = "ts")
    var ts: String? = null
}
