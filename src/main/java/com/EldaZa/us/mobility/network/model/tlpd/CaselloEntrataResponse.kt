package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * The JSON key for the text is the English "description", unlike the Italian keys used elsewhere.
 */
data class CaselloEntrataResponse(
    @JsonName(name = "codice") var codice: String? = null,
    @JsonName(name = "codiceStazione") var codiceStazione: String? = null,
    @JsonName(name = "codiceStrada") var codiceStrada: String? = null,
    @JsonName(name = "description") var description: String? = null
)
