package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * All fields are nullable with null defaults, so absent keys in the response leave them null
 * rather than failing.
 */
data class DatiIbanProcessoResponse(
    @JsonName(name = "stepVerificato") var stepVerificato: Boolean? = null,
    @JsonName(name = "dataUltimaVerifica") var dataUltimaVerifica: String? = null,
    @JsonName(name = "ibanPrivato") var ibanPrivato: String? = null
)
