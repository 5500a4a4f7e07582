package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * The answer is a nullable Boolean, so null here means no answer is present, distinct from false.
 */
data class Domande(
    @JsonName(name = "id") var id: String? = null,
    @JsonName(name = "risposta") var risposta: Boolean? = null,
    @JsonName(name = "testo") var testo: String? = null
)
