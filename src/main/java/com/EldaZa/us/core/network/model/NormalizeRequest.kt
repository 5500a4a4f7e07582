package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * Every field is nullable, so callers may send a partial address; the wire keys are fixed by
 * JsonName.
 */
data class NormalizeRequest(
    @JsonName(name = "cap")
    val cap: String?,
    @JsonName(name = "codiceProvincia")
    val codiceProvincia: String?,
    @JsonName(name = "indirizzo")
    val indirizzo: String?,
    @JsonName(name = "nomeComune")
    val nomeComune: String?
)
