package it.nornevel.move.network.model

import bb.JsonName

/**
 * Every field is nullable with a null default, so a request can be built with only the fields
 * needed.
 */
data class ResetPasswordRequest (
    @JsonName("cf") val cf: String? = null,
    @JsonName("piva") val piva: String? = null,
    @JsonName("canale") val canale: String? = null,
    @JsonName("tipo") val tipo: String? = null,
    @JsonName("ts") val ts: String? = null
)
