package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

/**
 * Every field is nullable, so callers may send a partial address; the wire keys are fixed by
 * Json.
 */
data class NormalizeRequest(
    @Json(name = "cap")
    val cap: String?,
    @Json(name = "codiceProvincia")
    val codiceProvincia: String?,
    @Json(name = "indirizzo")
    val indirizzo: String?,
    @Json(name = "nomeComune")
    val nomeComune: String?
)
