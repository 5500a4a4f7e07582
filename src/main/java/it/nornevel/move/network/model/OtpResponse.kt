/*
 * Moshi reply with optional cellulare and email entries, each a ContattoResponse, both defaulting
 * to null.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class OtpResponse(
    @Json(name = "cellulare")
    val cellulare : ContattoResponse? = null,
    @Json(name = "email")
    val email : ContattoResponse? = null
)
