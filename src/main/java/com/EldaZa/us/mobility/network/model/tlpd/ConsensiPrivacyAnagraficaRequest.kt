package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Both fields default to null, so an unset consent or value is sent as null.
 */
data class ConsensiPrivacyAnagraficaRequest(
    @JsonName(name = "idConsenso") var idConsenso: Int? = null,
    @JsonName(name = "valore") var valore: Boolean? = null
)
