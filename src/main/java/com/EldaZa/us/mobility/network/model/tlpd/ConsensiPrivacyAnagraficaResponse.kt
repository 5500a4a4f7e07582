package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Nullable fields default to null; "ordinamento" is a plain Int with no ordering applied here.
 */
data class ConsensiPrivacyAnagraficaResponse(
    @JsonName(name = "descrizione") var descrizione: String? = null,
    @JsonName(name = "idConsenso") var idConsenso: Int? = null,
    @JsonName(name = "ordinamento") var ordinamento: Int? = null,
    @JsonName(name = "valore") var valore: Boolean? = null
)
